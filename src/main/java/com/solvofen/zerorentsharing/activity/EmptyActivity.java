package com.solvofen.zerorentsharing.activity;

import android.os.Bundle;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.BaseActivity;

/**
 * Opened without extras for a link that no route recognises.
 */
public class EmptyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        setTitle("暂无内容");
        setLeftTextView("");
        showTitle();
    }
}
