/*
 * Subclasses call setContentView, which puts their layout under a shared title bar in a vertical
 * LinearLayout. It wires the bar's left text to onBackward and its right text to
 * clickRightTextView, then binds ButterKnife, so the title setters and bound fields work only
 * after that call. onCreate registers the screen with AppManager. onDestroy closes the loading
 * dialog, unbinds, and deregisters the screen.
 */
package com.solvofen.zerorentsharing.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.manager.AppManager;
import com.solvofen.zerorentsharing.widget.ProgressDiglogUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every screen's base: a title bar above the screen's own layout, the ButterKnife binding made in
 * setContentView, a loading dialog, and registration with AppManager.
 */
public class BaseActivity extends AppCompatActivity {

    private View titleBar;
    private TextView mTitleTextView;
    private TextView mLeftTextView;
    protected TextView rightTextView;
    /**
     * Created on first use and then kept, so every later load reuses this one dialog.
     */
    private ProgressDiglogUtils loadingDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(this);
        titleBar = inflater.inflate(R.layout.layout_base_title, root, false);
        root.addView(titleBar);
        View content = inflater.inflate(layoutResID, root, false);
        // Height 0 with weight 1 gives the content all the height the title bar leaves; after
        // hideTitle sets the bar GONE, the content fills the whole screen.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
        mTitleTextView = titleBar.findViewById(R.id.tvBaseTitle);
        mLeftTextView = titleBar.findViewById(R.id.tvBaseLeft);
        rightTextView = titleBar.findViewById(R.id.tvBaseRight);
        // The method reference calls a subclass's onBackward override, so overriding it changes
        // what the back text does.
        mLeftTextView.setOnClickListener(this::onBackward);
        rightTextView.setOnClickListener(v -> clickRightTextView());
        // This must run after super.setContentView, because binding looks the fields up in the
        // window's decor view and a required view that is not yet there throws.
        unbinder = ButterKnife.bind(this);
    }

    public void hideTitle() {
        titleBar.setVisibility(View.GONE);
    }

    public void showTitle() {
        titleBar.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public void setLeftTextView(String text) {
        // The chevron marks it as the back button; callers pass the text beside it (always "").
        mLeftTextView.setText("〈" + text);
        mLeftTextView.setVisibility(View.VISIBLE);
    }

    public void setmRightTextView(String text, String color) {
        rightTextView.setText(text);
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot read.
        rightTextView.setTextColor(Color.parseColor(color));
        rightTextView.setVisibility(View.VISIBLE);
    }

    public void clickRightTextView() {
    }

    protected void onBackward(View v) {
        finish();
    }

    public void startIOSDialogLoading(Context context, String msg) {
        if (loadingDialog == null) {
            // The context is used only on this first call; later calls reuse the dialog built with
            // it and ignore their context argument.
            loadingDialog = new ProgressDiglogUtils(context);
        }
        // A call while the dialog is already showing does nothing, so the new msg is not shown.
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
        // With no parent, the layout_ attributes of the XML root are dropped, and the container
        // the view is added to decides its size.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        ((TextView) view.findViewById(R.id.tvEmpty)).setText(text);
        return view;
    }

    public View getEmptyView(String text, int imageRes) {
        View view = getEmptyView(text);
        ((TextView) view.findViewById(R.id.tvEmpty)).setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0);
        return view;
    }

    public void closeKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the activity goes, because a dialog still showing on a
        // destroyed activity leaks its window.
        stopIOSDialogLoading(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
