/*
 * Shows the launch screen and picks the next step from a boolean stored under
 * ConstantUtils.isFirstLogin. While that flag is false, a centered agreement dialog appears whose
 * text holds two links that open WebViewActivity. Agreeing stores true and opens MainActivity;
 * declining only finishes. Once the flag is true, later launches skip the dialog and open
 * MainActivity after 2000 ms. Both paths finish this activity, so Back does not return to it.
 */
package com.solvofen.zerorentsharing.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvofen.zerorentsharing.MainActivity;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.BaseActivity;
import com.solvofen.zerorentsharing.utils.BaseDialog;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.SPUtil;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;

public class SplashActivity extends BaseActivity {

    /**
     * Assigned in onCreate before showAgreementDialog runs, so it is already set when the link
     * spans build their intents.
     */
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        hideTitle();
        StatusBarUtil.setImgStatusBar(this);
        StatusBarUtil.setDarkMode(this);
        mContext = this;
        // SPUtil.get returns an Object that is unboxed to boolean here. On a fresh install nothing
        // is stored, so the default false sends the user to the dialog.
        boolean isFirstLogin = (boolean) SPUtil.get(ConstantUtils.isFirstLogin, false);
        if (!isFirstLogin){
            showAgreementDialog();
        }else {
            // Handler() binds to the looper of the calling thread, which is the main thread in
            // onCreate, so the runnable runs on the UI thread about two seconds later.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }, 2000);
        }

    }
    private void showAgreementDialog(){
        final Dialog dialog = BaseDialog.showCenterDialog(this,R.layout.dialog_agreement,false);
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        //第一段文字
        builder.append("请您务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向您提供交易相关基本功能，我们会收集、使用必要的信息。你可阅读《用户协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”接受我们的服务。");
        // Both spans override updateDrawState to paint the link text in colorAccent with no
        // underline. onClick passes only title and url extras, so WebViewActivity has no orderId
        // and loads the url directly.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }

            @Override

            public void onClick(View widget) {

                startActivity(new Intent(mContext,WebViewActivity.class)
                        .putExtra("title","用户协议")
                        .putExtra("url","https://oss.rental.example/f52ba981fb114fcf91634600d649d503.png"));

            }
        };

        // 《用户协议》
        builder.setSpan(clickableSpan, 70, 76, 0);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorAccent));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }

            @Override

            public void onClick(View widget) {

                startActivity(new Intent(mContext,WebViewActivity.class)
                        .putExtra("title","隐私协议")
                        .putExtra("url","https://www.rental.example/xieyi240125.html"));

            }
        };

        // 《隐私政策》
        builder.setSpan(clickableSpan1, 77, 83, 0);
        // The span ranges set above are fixed character offsets into the appended text, so
        // rewording that text changes which characters act as links. LinkMovementMethod is what
        // routes taps on the text to the spans' onClick.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        tvContent.setText(builder, TextView.BufferType.SPANNABLE);
        // TextView draws this highlight color behind a link while it is pressed; here it is
        // R.color.transtr.
        tvContent.setHighlightColor(ContextCompat.getColor(this,R.color.transtr));

        dialog.findViewById(R.id.tv_cancel).setOnClickListener((v)->{
            dialog.dismiss();
            finish();
        });
        // The flag is written only when the user agrees, so declining leaves it false and the
        // dialog appears again at the next launch.
        dialog.findViewById(R.id.tv_sure).setOnClickListener((v)->{
            dialog.dismiss();
            SPUtil.put(ConstantUtils.isFirstLogin,true);
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        });
        dialog.show();
    }

}
