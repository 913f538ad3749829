/*
 * Shows the settings screen and sends every tap on its six bound views through one click handler,
 * which dials customer service, confirms turning off the recommendation switch, logs out, or opens
 * account closing and agreement pages. Only the switch is kept as a field, because the
 * confirmation dialog reads and resets its checked state. mContext is set in onCreate, and the
 * later click paths use it for intents, dialogs and toasts, so those paths rely on onCreate having
 * run first.
 */
package com.solvofen.zerorentsharing.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.application.MApplication;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.utils.BaseDialog;
import com.solvofen.zerorentsharing.utils.MyDialog;
import com.solvofen.zerorentsharing.utils.ToastUtils;

public class SettingActivity extends BaseActMvpActivity {


    /**
     * Switch the user toggles; by the time onViewClick runs, the tap has already flipped its
     * checked state.
     */
    @BindView(R.id.switchW)
    Switch switchW;
    /**
     * The activity itself, stored in onCreate so listeners and intents can use it as their
     * context.
     */
    private Context mContext;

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
    public void onSuccess() {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onFail(Throwable e) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setTitle("设置");
        setLeftTextView("");
        showTitle();
        mContext = this;


    }


    @OnClick({R.id.TvLXKF, R.id.switchW, R.id.tvLogout, R.id.tvZXZH, R.id.tvYHXY, R.id.tvYSXY})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.TvLXKF:
                showContactCustomerDialog("400-000-0000");
                break;
            case R.id.switchW:
                // False here means the user has just turned the switch off, so only that direction
                // asks for confirmation; turning it on is accepted with no dialog.
                boolean checked = this.switchW.isChecked();
                if (!checked) {
                    showSwitchDialog();
                }
                break;
            // Stored app data is cleared before the login screen opens, and finish removes
            // settings from the back stack so Back does not return to it.
            case R.id.tvLogout:
                MApplication.clearAllData();
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                break;
            case R.id.tvZXZH:
                startActivity(new Intent(mContext, LogoutOffAccountActivity.class));
                break;
            // Both agreement rows open the same web view screen and differ only in the "title" and
            // "url" extras they pass.
            case R.id.tvYHXY:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "用户协议").putExtra("url", "https://oss.company.example/user-agreement.png"));
                break;
            case R.id.tvYSXY:
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("title", "隐私协议").putExtra("url", "https://www.company.example/privacy.html"));
                break;
        }
    }

    /**
     * The dialog decides the final switch state: confirm keeps it off and shows a toast, cancel
     * turns it back on, and both dismiss the dialog.
     */
    private void showSwitchDialog() {
        //关闭个性化推荐确认弹窗
        final MyDialog dialog = new MyDialog(mContext);
        dialog.setMessage("关闭后，你将不再收到基于个性化因素推荐内容");

        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.SingleToastUtil(mContext, "关闭成功！");
                switchW.setChecked(false);
                dialog.dismiss();
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undoes the tap that opened the dialog, since the switch was already unchecked
                // when the dialog appeared.
                switchW.setChecked(true);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds the contact dialog from its layout through BaseDialog with 0.3f; the number row shows
     * "呼叫" plus the number, and tapping it opens the dialer with a tel: URI, which fills in the
     * number without placing the call.
     */
    private void showContactCustomerDialog(String telphone) {
        Dialog contactDialog = BaseDialog.showDialog(SettingActivity.this, R
                .layout.dialog_contact_customer, 0.3f);
        contactDialog.findViewById(R.id.tvCancel).setOnClickListener((View v) -> {
            contactDialog.dismiss();
        });
        TextView tvMobile = contactDialog.findViewById(R.id.tvMobile);
        tvMobile.setText("呼叫" + "   " + telphone);
        tvMobile.setOnClickListener((View v) -> {
            // With an empty number the tap does nothing and the dialog stays open.
            if (TextUtils.isEmpty(telphone)) return;
            contactDialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telphone));
            startActivity(intent);
        });
        contactDialog.show();
    }

}
