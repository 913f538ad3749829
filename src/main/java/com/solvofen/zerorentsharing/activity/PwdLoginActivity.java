/*
 * Checks for an 11-character phone number and a non-empty password, then passes them to the
 * presenter's login. The result arrives in onVerifyCodeLoginResult and is handed to
 * InputCodeActivity.onLoginResult. A text watcher on both fields keeps the clear-password icon and
 * the login button's background in step with the input. An eye icon switches the password between
 * hidden and shown. The forgot-password link opens the code screen, and the two agreement links
 * open WebViewActivity.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.solvofen.zerorentsharing.bean.GetCodeBean;
import com.solvofen.zerorentsharing.bean.LoginBean;
import com.solvofen.zerorentsharing.contract.InputCodeContract;
import com.solvofen.zerorentsharing.model.InputCodeModel;
import com.solvofen.zerorentsharing.presenter.InputCodePresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Password login screen. It logs in through the code screen's model and presenter.
 */
public class PwdLoginActivity extends BaseActMvpActivity<InputCodeModel, InputCodePresenter> implements InputCodeContract.View {
    /**
     * Eye icon bound to the ivCheckPwd id; its image follows isEye1Flag.
     */
    @BindView(R.id.ivCheckPwd)
    ImageView ivPwdVisible;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.rlBtnStyle)
    RelativeLayout rlBtnStyle;
    @BindView(R.id.ivDelPwd)
    ImageView ivDelPwd;//密码中的删除
    /**
     * Whether the password is currently shown. It starts false, and each eye tap flips it.
     */
    private boolean isEye1Flag;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_login);
        hideTitle();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
        mContext = this;

    }

    @Override
    protected void initView() {

    }


    @OnClick({R.id.ivBack, R.id.ivCheckPwd, R.id.tvForgetPwd, R.id.ivDelPwd, R.id.tvSYXY,R.id.tvYSXY,R.id.tvLoginByCode,R.id.rlBtnStyle})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvForgetPwd:
                // Type 2 tells InputCodeActivity it was opened from the forgot-password link; the
                // code goes to the number typed here.
                startActivity(new Intent(mContext, InputCodeActivity.class)
                  .putExtra(ConstantUtils.inputCodeType, 2)
                  .putExtra("mobile", etMobile.getText().toString().trim()));
                break;
            case R.id.ivCheckPwd:
                setPwdVisible();
                break;
            case R.id.ivDelPwd:
                etPwd.getText().clear();
                break;
            case R.id.tvSYXY: //使用协议
              startActivity(new Intent(mContext, WebViewActivity.class)
              .putExtra("title","使用协议")
              .putExtra("url","https://oss.sample-rental.example/f52ba981fb114fcf91634600d649d503.png"));
              break;
            case R.id.tvYSXY: //隐私协议
              startActivity(new Intent(mContext, WebViewActivity.class)
                .putExtra("title","隐私协议")
                .putExtra("url","https://www.sample-rental.example/xieyi240125.html"));
              break;
            case R.id.rlBtnStyle:
                String mobile = etMobile.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                // Only the trimmed length is checked, not the characters. A 10-character entry is
                // rejected, and any 11-character one goes on to the login request.
                if (StringUtils.isEmpty(mobile) || mobile.length() != 11) {
                    ToastUtils.SingleToastUtil(mContext, "请输入正确的手机号");
                } else if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.SingleToastUtil(mContext, "请输入正确的密码");
                } else {
                    // The telephone and password keys form the login request handed to the
                    // presenter.
                    Map<String, Object> map = new HashMap<>();
                    map.put("telephone", mobile);
                    map.put("password", pwd);
                    presenter.login(map);
                }
                break;
            default:
                break;
        }
    }

    //设置密码是否可见
    private void setPwdVisible() {
        isEye1Flag = !isEye1Flag;
        if (isEye1Flag) {
            ivPwdVisible.setImageResource(R.mipmap.icon_yan_chakan);
            // The text class flag is combined with the password variation, since a variation flag
            // alone names no input class.
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            ivPwdVisible.setImageResource(R.mipmap.icon_yan_yincang);
            etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        // Changing the input type resets the cursor, so it is moved back to the end of the text.
        etPwd.setSelection(etPwd.getText().length());
    }
    /**
     * 监听输入框的变化，控制按钮的状态
     **/
    @OnTextChanged(value = {R.id.etMobile, R.id.etPwd},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Both branches do the same thing, so every change to either field, including clearing it,
        // refreshes the icon and the button.
        if (editable != null && !TextUtils.isEmpty(editable.toString())) {
            setButtonStatus();
        } else {
            setButtonStatus();
        }
    }
    // 设置按钮状态
    private void setButtonStatus() {
        final String mobile = etMobile.getText().toString().trim();
        String pwdStr = etPwd.getText().toString().trim();
        // Measured after trimming, so a password of only spaces counts as empty. It hides the
        // clear icon and is also rejected on submit.
        int pwdLength = pwdStr.trim().length();
        // 密码非空 显示清除按钮
        if (pwdLength > 0) {
            ivDelPwd.setVisibility(View.VISIBLE);
        } else {
            ivDelPwd.setVisibility(View.GONE);
        }

        // 手机号密码非空
        if ((mobile.length() > 0) && (pwdLength > 0)) {
            // Only the background changes. The button stays clickable, and the checks in
            // onViewClick still apply.
            rlBtnStyle.setBackground(getResources().getDrawable(R.drawable.shape_bg_121_23dp_border_radius));
        } else {
            rlBtnStyle.setBackground(getResources().getDrawable(R.drawable.shape_bg_2b2_23dp_radius));
        }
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

    @Override
    public void onGetVerifyCodeResult(GetCodeBean getCodeBean) {

    }

    @Override
    public void onVerifyCodeLoginResult(LoginBean loginBean) {
        // Results go through InputCodeActivity's static handler, so password and code logins share
        // one result handler.
        InputCodeActivity.onLoginResult(mContext, loginBean);
    }

    @Override
    protected BaseModule initModule() {
        return new InputCodeModel();
    }

    @Override
    protected InputCodePresenter initPresenter() {
        return new InputCodePresenter(mContext, this);
    }
}
