/*
 * Callback pair for a cancel action and a confirm carrying text.
 */
package com.solvofen.zerorentsharing.widget;

import android.view.View;

public interface MyOnClickListener {
    void onCancel(View view);

    void onConfirm(View view, String content);
}
