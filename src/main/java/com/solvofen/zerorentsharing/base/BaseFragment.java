package com.solvofen.zerorentsharing.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the subclass's layout, binds it and runs init() while the view is created, so a
 * fragment inflated from XML is ready as soon as its host has set its content.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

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

    // The loading dialog and the empty view are the host screen's (every host is a BaseActivity);
    // an answer that arrives after the fragment has left its screen shows nothing.
    public void startIOSDialogLoading(Context context, String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startIOSDialogLoading(context, msg);
        }
    }

    public void stopIOSDialogLoading(Context context) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopIOSDialogLoading(context);
        }
    }

    public View getEmptyView(String text) {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getEmptyView(text);
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
