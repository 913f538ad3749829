package com.solvofen.zerorentsharing.activity;

import android.os.Bundle;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.BaseActivity;

/**
 * 商家入驻: opened without extras from the "/activity/merchantsJoin/index" links and the mine tab's
 * merchant entry.
 */
public class AttractInvestmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attract_investment);
        setTitle("商家入驻");
        setLeftTextView("");
        showTitle();
    }
}
