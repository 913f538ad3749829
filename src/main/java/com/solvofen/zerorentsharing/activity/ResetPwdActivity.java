/*
 * Collects a new password twice and checks it before accepting it. An edit in either field updates
 * that field's clear icon and the button background. Clicking the button runs commitPwd, which
 * stops with a toast at the first failed check: too short, no letter, or the two entries
 * differing. initPresenter and initModule return null, so no presenter or model is created for
 * this screen.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;

/**
 * 重置密码
 */
public class ResetPwdActivity extends BaseActMvpActivity {

    private Context mContext;
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R.id.etConfirmNewPwd)
    EditText etConfirmNewPwd;
    @BindView(R.id.ivDelPwd)
    ImageView ivDelPwd;
    @BindView(R.id.ivDelConfirmPwd)
    ImageView ivDelConfirmPwd;
    @BindView(R.id.rlBtnStyle)
    RelativeLayout rlBtnStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
        hideTitle();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
        mContext = this;
    }

    @OnClick({R.id.ivBack, R.id.ivDelPwd, R.id.ivDelConfirmPwd, R.id.rlBtnStyle})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivDelPwd:
                // Clearing the Editable in place fires afterTextChanged, which hides the clear
                // icon again.
                etNewPwd.getText().clear();
                break;
            case R.id.ivDelConfirmPwd:
                etConfirmNewPwd.getText().clear();
                break;
            case R.id.rlBtnStyle:
                commitPwd();
                break;
        }
    }

    private void commitPwd() {
        String pwd1 = etNewPwd.getText().toString().trim();
        String pwd2 = etConfirmNewPwd.getText().toString().trim();

        // Input is trimmed first, so "abc12 " counts as five characters and fails the
        // six-character minimum. A password must also pass StringUtils.isContainLetter.
        if (pwd1.length() < 6 || StringUtils.isEmpty(pwd1) || !StringUtils.isContainLetter(pwd1)) {
            ToastUtils.SingleToastUtil(mContext, "请输入正确的密码");
            return;
        }

        if (pwd2.length() < 6 || StringUtils.isEmpty(pwd2) || !StringUtils.isContainLetter(pwd2)) {
            ToastUtils.SingleToastUtil(mContext, "请输入正确的密码");
            return;
        }

        // Compared only after both entries pass the format checks, so the mismatch toast appears
        // only for two well-formed passwords.
        if (!pwd2.equals(pwd1)) {
            ToastUtils.SingleToastUtil(mContext, "两次密码输入不一致");
            return;
        }
    }

    /**
     * Both fields share this callback. Both branches call setButtonStatus, so state is recomputed
     * for every edit, including clearing a field.
     */
    @OnTextChanged(value = {R.id.etNewPwd, R.id.etConfirmNewPwd}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        if (s != null && !TextUtils.isEmpty(s.toString())) {
            setButtonStatus();
        } else {
            setButtonStatus();
        }
    }

    /*
    设置控件的状态
     */
    private void setButtonStatus() {
        // Both fields are read rather than s, because the callback does not say which field
        // changed.
        String pwd1 = etNewPwd.getText().toString().trim();
        String pwd2 = etConfirmNewPwd.getText().toString().trim().trim();
        if (pwd1.length() > 0) {
            ivDelPwd.setVisibility(View.VISIBLE);
        } else {
            ivDelPwd.setVisibility(View.GONE);
        }
        if (pwd2.length() > 0) {
            ivDelConfirmPwd.setVisibility(View.VISIBLE);
        } else {
            ivDelConfirmPwd.setVisibility(View.GONE);
        }

        // The active background shows only when both fields hold text after trimming.
        if (pwd2.length() > 0 && pwd1.length() > 0) {
            rlBtnStyle.setBackground(getResources().getDrawable(R.drawable.shape_bg_121_23dp_border_radius));
        } else {
            rlBtnStyle.setBackground(getResources().getDrawable(R.drawable.shape_bg_2b2_23dp_radius));
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected BaseModule initModule() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable t) {

    }
}
