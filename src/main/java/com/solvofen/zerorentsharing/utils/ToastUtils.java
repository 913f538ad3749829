package com.solvofen.zerorentsharing.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One Toast reused for every message, so a new message replaces the one on screen instead of
 * queueing behind it.
 */
public class ToastUtils {
    private static Toast toast;
    private static Context toastContext;

    public static void SingleToastUtil(Context context, String msg) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        if (toast == null || toastContext != appContext) {
            toastContext = appContext;
            toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
