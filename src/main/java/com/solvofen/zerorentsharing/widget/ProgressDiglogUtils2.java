/*
 * Shows a centred loading dialog with an optional message and a DownLoadProgressbar, and
 * closeLoadDialog dismisses it.
 */
package com.solvofen.zerorentsharing.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvofen.zerorentsharing.R;

public class ProgressDiglogUtils2 extends Dialog {

    public ProgressDiglogUtils2(Context context) {
        super(context, R.style.dialog);
    }

    public void showLoadDialog(String message, boolean cancelable, int tag) {
        this.setTitle("");
        // The layout is set again on each call, so a message hidden earlier does not stay hidden
        // and the progress bar is looked up afresh.
        this.setContentView(R.layout.display_load_view2);
        if (message == null || message.length() == 0) {
            this.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            TextView txt = this.findViewById(R.id.message);
            txt.setText(message);
        }
        // The bar's maximum is set to 100 each time the dialog is shown.
        DownLoadProgressbar download_success_size = findViewById(R.id.download_success_size);
        download_success_size.setMaxValue(100f);

        // Allowing cancel on outside touch also turns cancelable on in Dialog, so setCancelable
        // must follow it to keep the caller's choice.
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
