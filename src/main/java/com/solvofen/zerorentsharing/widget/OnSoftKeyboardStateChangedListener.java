/*
 * Callback reporting whether the soft keyboard shows and its height.
 */
package com.solvofen.zerorentsharing.widget;

public interface OnSoftKeyboardStateChangedListener {
    void OnSoftKeyboardStateChanged(boolean isShow, int keyboardHeight);
}
