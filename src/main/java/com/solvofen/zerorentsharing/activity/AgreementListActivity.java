/*
 * Lists rental-related agreements and opens the chosen one in WebViewActivity. onCreate stores the
 * lease term and unit rental price from intent extras. onViewClick maps each of the seven rows to
 * a document location and a title, and only the lease agreement row also forwards the term and
 * price. There is no presenter or model: both factory methods return null.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;

/**
 * 描述：协议及相关
 */
public class AgreementListActivity extends BaseActMvpActivity {

    private Context mContext;
    /**
     * Forwarded only with the lease agreement; a missing extra leaves 0.
     */
    private double unitRentalPrice;
    private int teancyTerm;


    /**
     * Four remote image documents and two HTML pages bundled in the app's assets, each opened by
     * one row.
     */
    private String dbxy = "https://oss.rental.example/4571c0f55e6447a99198e86b580bf237.png";
    private String xysqxy = "https://oss.rental.example/993e75d1e704450492ac37a2ea9ea7be.jpg";
    private String fwxy = "https://oss.rental.example/b6858fefd2334eae987e2f7181c5b80e.jpg";
    private String sqxy = "https://oss.rental.example/8e115956906d45a98dca95d08df87acb.jpg";
    private String grsq = "file:///android_asset/agree.html";
    private String zlxy = "file:///android_asset/rent.html";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_list);
        setTitle("协议及相关");
        setLeftTextView("");
        showTitle();
        mContext = this;
        // The extra keys must match what the caller put, including the "teancyTerm" spelling.
        teancyTerm = getIntent().getIntExtra("teancyTerm", 0);
        unitRentalPrice = getIntent().getDoubleExtra("unitRentalPrice", 0);
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter or request handling exists on this screen.
        return null;
    }

    @Override
    protected void initView() {

    }

    /**
     * One handler covers all seven agreement rows and picks the document by view id.
     */
    @OnClick({R.id.layoutAgreement1, R.id.layoutAgreement2, R.id.layoutAgreement3, R.id.layoutAgreement4, R.id.layoutAgreement5, R.id.layoutAgreement6, R.id.layoutAgreement7})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layoutAgreement1:
                // Only this row sends the lease term and unit price along with the bundled page.
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", zlxy)
                        .putExtra("teancyTerm", teancyTerm)
                        .putExtra("unitRentalPrice", unitRentalPrice)
                        .putExtra("title", "租赁协议"));
                break;
            case R.id.layoutAgreement2:
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", dbxy)
                        .putExtra("title", "担保协议"));
                break;
            case R.id.layoutAgreement3:
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", grsq)
                        .putExtra("title", "个人授权查询授权书"));
                break;
            case R.id.layoutAgreement4:
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", xysqxy)
                        .putExtra("title", "信用授权协议"));
                break;
            case R.id.layoutAgreement5:
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", fwxy)
                        .putExtra("title", "服务协议"));
                break;
            case R.id.layoutAgreement6:
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", sqxy)
                        .putExtra("title", "授权协议"));
                break;
            case R.id.layoutAgreement7:
                // The privacy row uses a literal address instead of one of the fields.
                startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("title", "隐私协议")
                        .putExtra("url", "https://www.rental.example/xieyi240125.html"));
                break;
            default:
                break;
        }
    }

    @Override
    protected BaseModule initModule() {
        return null;
    }

    /**
     * The loading callbacks are empty because this screen makes no requests.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onFail(Throwable throwable) {

    }
}
