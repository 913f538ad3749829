/*
 * Callback receiving a BaseQuickAdapter item click, its view and position.
 */
package com.solvofen.zerorentsharing.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface MyOnItemClickListener {
    void onItemClickListener(BaseQuickAdapter adapter, View view, int position);
}
