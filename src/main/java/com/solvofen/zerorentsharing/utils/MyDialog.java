/*
 * A two-button confirm dialog built from the dialog_my layout. The constructor finds the four
 * views, wires both buttons to internal handlers and sizes the window. The setters then change the
 * text or store listeners. Each handler looks up its listener at tap time, so setters work in any
 * order relative to show().
 */
package com.solvofen.zerorentsharing.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solvofen.zerorentsharing.R;

/**
 * Confirm dialog: optional title, a message and two buttons (取消 / 确定 unless relabelled). The
 * listeners are read when a button is tapped, so they may be set after show(); a button without a
 * listener just closes the dialog.
 */
public class MyDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvNegative;
    private TextView tvPositive;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public MyDialog(Context context) {
        // R.style.dialog supplies the window look; the content view must be set before
        // findViewById can find the four TextViews.
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_my);
        tvTitle = findViewById(R.id.tvDialogTitle);
        tvMessage = findViewById(R.id.tvDialogMessage);
        tvNegative = findViewById(R.id.tvDialogNegative);
        tvPositive = findViewById(R.id.tvDialogPositive);
        // When a listener is set, the dialog does not dismiss itself, so that listener must call
        // dismiss() if the dialog should close. When no listener is set, the tap only dismisses.
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        // Width is 80% of the screen, e.g. 1080 px wide gives 864; height wraps the content.
        Window window = getWindow();
        if (window != null) {
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        // A null or empty title hides the title row instead of leaving a blank gap.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        this.positiveListener = listener;
    }

    /**
     * Sets the listener and relabels the button in one call; the one-argument form keeps the
     * current label.
     */
    public void setOnPositiveListener(View.OnClickListener listener, String text) {
        this.positiveListener = listener;
        tvPositive.setText(text);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        this.negativeListener = listener;
    }

    public void setOnNegativeListener(View.OnClickListener listener, String text) {
        this.negativeListener = listener;
        tvNegative.setText(text);
    }
}
