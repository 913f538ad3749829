/*
 * Phone-number login entry screen: the user types a mobile number and must tick the agreement box,
 * then is sent to the code-input screen with that number. Typing changes the button background to
 * show whether any text is present. Other taps open password login, close the screen, or show
 * either agreement page in a web view.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;

public class OtherMobileLoginActivity extends BaseActMvpActivity {
    @BindView(R.id.rlBtnStyle)
    RelativeLayout rlBtnStyle;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.tvPwdLogin)
    TextView tvPwdLogin;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_mobile_login);
        hideTitle();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
        mContext = this;
    }


    /**
     * Runs after every edit: an empty field gets the 2b2 background, and any text at all gets the
     * 121 bordered one, whether or not the number is complete.
     */
    @OnTextChanged(value = R.id.etMobile, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        if (s == null || TextUtils.isEmpty(s.toString())) {
            rlBtnStyle.setBackground(getResources().getDrawable(R.drawable.shape_bg_2b2_23dp_radius));
        } else {
            rlBtnStyle.setBackground(getResources().getDrawable(R.drawable.shape_bg_121_23dp_border_radius));
        }
    }

    @OnClick({R.id.tvPwdLogin, R.id.rlBtnStyle, R.id.ivBack, R.id.tvSYXY, R.id.tvYSXY})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvPwdLogin:
                startActivity(new Intent(mContext, PwdLoginActivity.class));
                break;
            case R.id.rlBtnStyle:
                // The agreement check comes first, so an unchecked box shows its toast even when
                // the number is also wrong.
                if (!checkbox.isChecked()) {
                    ToastUtils.SingleToastUtil(mContext, "请同意并阅读使用协议和隐私协议");
                    return;
                }
                String mobile = etMobile.getText().toString().trim();
                // The trimmed text must be exactly 11 characters: " 12345678901 " passes after
                // trimming, while ten or twelve characters show the invalid-number toast; the
                // check is on length alone.
                if (!StringUtils.isEmpty(mobile) && mobile.length() == 11) {
                    // Passes inputCodeType 1 and the trimmed number; this activity is not
                    // finished, so backing out of the code screen returns here.
                    startActivity(new Intent(mContext, InputCodeActivity.class)
                            .putExtra(ConstantUtils.inputCodeType, 1)
                            .putExtra("mobile", mobile));
                } else {
                    ToastUtils.SingleToastUtil(mContext, "请输入正确的手机号");
                    return;
                }
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSYXY:
                // Both agreement links reuse WebViewActivity and differ only in their title and
                // url extras.
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "使用协议")
                        .putExtra("url", "https://oss.rental-app.example/f52ba981fb114fcf91634600d649d503.png"));
                break;
            case R.id.tvYSXY:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "隐私协议")
                        .putExtra("url", "https://www.rental-app.example/xieyi240125.html"));
                break;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BaseModule initModule() {
        return null;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onFail(Throwable throwable) {

    }

    @Override
    public void onSuccess() {

    }
}
