/*
 * Shows the account-cancellation screen, whose only action is a click on tvContact that opens the
 * phone dialer with a fixed number already filled in.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.BaseActivity;

public class LogoutOffAccountActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_off_account);
        setTitle("注销账户");
        setLeftTextView("");
        showTitle();
    }

    @OnClick(R.id.tvContact)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvContact:
                // ACTION_DIAL only opens the dialer with the number entered; the user still has to
                // press call, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:555-0100"));
                startActivity(intent);
                break;
        }
    }
}
