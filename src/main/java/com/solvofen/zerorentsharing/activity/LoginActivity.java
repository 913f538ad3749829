/*
 * Opens the login flow. onCreate reads the last saved mobile from preferences; with one, it is
 * shown masked and tvGetCode offers a code login for it. Without one, those views are hidden and
 * tvMobileLogin is restyled as the only action. Both login buttons set loginType and pass through
 * getCodeLogin, which needs the agreement checkbox checked and otherwise opens a bottom dialog
 * whose agree button continues the same way. The two agreement labels open WebViewActivity with a
 * title and a page address, and the screen has no presenter or model.
 */
package com.solvofen.zerorentsharing.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.utils.BaseDialog;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.SPUtil;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;
import com.solvofen.zerorentsharing.utils.StringUtils;

public class LoginActivity extends BaseActMvpActivity
{
    @BindView(R.id.tvLoginMobile)
    TextView tvLoginMobile;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvMobileLogin)
    TextView tvMobileLogin;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    private String mobile;
    private Context mContext;
    /**
     * A value of 1 continues with the saved number and 2 asks for another number; getCodeLogin and
     * the dialog's agree button both read it.
     */
    private int loginType;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        hideTitle();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);

        mContext = this;

        // This is the same key onLoginResult writes after a successful login, so it is empty until
        // a user has logged in once.
        mobile = (String) SPUtil.get("mobile","");
        if(!TextUtils.isEmpty(mobile)){
            tvLoginMobile.setText("+86"+ StringUtils.getMobile(mobile));
        }else{
            tvLoginMobile.setVisibility(View.GONE);
            tvGetCode.setVisibility(View.GONE);
            // With no saved number this label becomes the main button, so it gets the filled
            // background and white text.
            tvMobileLogin.setBackgroundResource(R.drawable.shape_bg_121_23dp_border_radius);
            tvMobileLogin.setText("手机号登录");
            tvMobileLogin.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @OnClick({R.id.ivBack, R.id.tvGetCode, R.id.tvMobileLogin,R.id.tvSYXY,R.id.tvYSXY})
    public void onViewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvGetCode:   //使用已保存的手机号登录
                loginType =1;
                getCodeLogin();
                break;
            case R.id.tvMobileLogin:   //切换手机号登录
                loginType =2;
                getCodeLogin();
                break;
            case R.id.tvSYXY:   //使用协议
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title","使用协议").putExtra("url","https://oss.app-host.example/usage-agreement.png"));
                break;
            case R.id.tvYSXY:   //隐私协议
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title","隐私协议").putExtra("url","https://www.app-host.example/privacy-agreement.html"));
                break;
        }
    }

    private void getCodeLogin()
    {
        // Without consent nothing starts; loginType is already set, so the dialog's agree button
        // knows which screen to open.
        if(!checkBox.isChecked()){
            showBottomDialog();
            return;
        }
        if(loginType==1){
            // inputCodeType 1 tells InputCodeActivity to log in after the code is entered rather
            // than reset the password.
            startActivity(new Intent(mContext, InputCodeActivity.class).putExtra(ConstantUtils.inputCodeType,1).putExtra("mobile",mobile));
        }else{
            startActivity(new Intent(mContext, OtherMobileLoginActivity.class));
        }
    }

    private void showBottomDialog()
    {
        // The dialog repeats the agreement links and stands in for the checkbox: agreeing
        // continues the login without ticking the box.
        Dialog dialog = BaseDialog.showDialog(this, R.layout.dialog_bottom_tips, 0.4f);
        TextView tvAgree = (TextView) dialog.findViewById(R.id.tvAgree);
        dialog.findViewById(R.id.tvSYXY).setOnClickListener(v -> {
            startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title","使用协议").putExtra("url","https://oss.app-host.example/usage-agreement.png"));
        });
        dialog.findViewById(R.id.tvYSXY).setOnClickListener(v -> {
            startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title","隐私协议").putExtra("url","https://www.app-host.example/privacy-agreement.html"));
        });
        tvAgree.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //同意并登录
                if(loginType==1){
                    startActivity(new Intent(mContext, InputCodeActivity.class).putExtra(ConstantUtils.inputCodeType,1).putExtra("mobile",mobile));
                }else{
                    startActivity(new Intent(mContext, OtherMobileLoginActivity.class));
                }
                // Dismissed only after the next screen is started; the link labels leave the
                // dialog open.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void initView()
    {

    }

    @Override
    public void onStartLoading()
    {

    }

    @Override
    public void onSuccess()
    {

    }

    @Override
    public void onFail(Throwable e)
    {

    }

    /**
     * Both factory methods return null because nothing in this screen calls a presenter.
     */
    @Override
    protected BasePresenter initPresenter()
    {
        return null;
    }

    @Override
    protected BaseModule initModule()
    {
        return null;
    }
}
