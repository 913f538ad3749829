/*
 * Shows a centred loading dialog in the dialog style with an optional message, and closeLoadDialog
 * dismisses it.
 */
package com.solvofen.zerorentsharing.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvofen.zerorentsharing.R;

public class ProgressDiglogUtils extends Dialog {

    public ProgressDiglogUtils(Context context) {
        super(context, R.style.dialog);
    }

    public void showLoadDialog(String message, boolean cancelable) {
        this.setTitle("");
        // The layout is set again on each call, so a message hidden on an earlier call does not
        // stay hidden.
        this.setContentView(R.layout.display_load_view);
        if (message == null || message.length() == 0) {
            this.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = this.findViewById(R.id.message);
            txt.setText(message);
        }
        // Allowing cancel on outside touch also turns cancelable on in Dialog, so setCancelable
        // must come after it to keep the caller's choice; with false, outside touches are ignored
        // too.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(cancelable);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        this.getWindow().setAttributes(lp);
        this.show();
    }

    public void closeLoadDialog() {
        this.dismiss();
    }
}
