/*
 * Screen opened by PayBillActivity after a successful pay result. Its two buttons open
 * MainActivity or MineOrderListActivity and then call AppManager's finishOtherActivity with
 * MainActivity. The back action calls finishAllActivity before starting MainActivity. It has no
 * presenter or model, so both init methods return null.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.solvofen.zerorentsharing.MainActivity;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.manager.AppManager;

public class PaySucessActivity extends BaseActMvpActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_sucess);
        setLeftTextView("");
        setTitle("下单成功");
        showTitle();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected BaseModule initModule() {
        return null;
    }

    @OnClick({R.id.tvGoHome,R.id.tvGoOrderList})
    public void onViewClick(View view){
        switch(view.getId()){
            case R.id.tvGoHome:
                Intent intent=new Intent(this, MainActivity.class);
                startActivity(intent);
                // Started before finishOtherActivity is called, so the new screen is already on
                // its way when the others are finished.
                AppManager.getInstance().finishOtherActivity(MainActivity.class);
                break;
            case R.id.tvGoOrderList:
                Intent intent1=new Intent(this,MineOrderListActivity.class);
                startActivity(intent1);
                AppManager.getInstance().finishOtherActivity(MainActivity.class);
                break;
        }
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onFail(Throwable t) {

    }

    @Override
    public void onSuccess() {

    }
    @Override
    protected void onBackward(View view) {
        // finishAllActivity runs first; startActivity is still called on this activity's context
        // right after.
        AppManager.getInstance().finishAllActivity();
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
    }
}
