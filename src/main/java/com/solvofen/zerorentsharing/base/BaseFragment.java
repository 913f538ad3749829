package com.solvofen.zerorentsharing.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.widget.ProgressDiglogUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the subclass's layout, binds it and runs init() while the view is created, so a
 * fragment inflated from XML is ready as soon as its host has set its content.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    private ProgressDiglogUtils loadingDialog;

    protected abstract int setLayoutResourceID();

    protected abstract void initData();

    public void init() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutResourceID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        init();
        initData();
        return view;
    }

    public void startIOSDialogLoading(Context context, String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDiglogUtils(context);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.showLoadDialog(msg, true);
        }
    }

    public void stopIOSDialogLoading(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.closeLoadDialog();
        }
    }

    public View getEmptyView(String text) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, null);
        ((TextView) view.findViewById(R.id.tvEmpty)).setText(text);
        return view;
    }

    @Override
    public void onDestroyView() {
        stopIOSDialogLoading(getActivity());
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
