/*
 * Shows a web page in a WebView and exposes a JavaScript object named android whose getters return
 * order and party details as display strings. Intent extras supply the title, url, an optional
 * orderId and numeric term and price values. Without an orderId the url loads at once. With one,
 * the presenter is asked for the order agreement, and the page loads only from
 * onQueryUserOrderAgreementResult, after the fields the getters read are filled. Most getters turn
 * a null or empty field into an empty string, and some add a unit suffix.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryUserOrderAgreementBean;
import com.solvofen.zerorentsharing.contract.WebViewContract;
import com.solvofen.zerorentsharing.model.WebViewModel;
import com.solvofen.zerorentsharing.presenter.WebViewPresenter;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActMvpActivity<WebViewModel, WebViewPresenter> implements WebViewContract.View {

    @BindView(R.id.webView)
    WebView webView;
    private Context mContext;
    private String url;
    private String orderId;

    private String userName;
    private String userCard;
    private String userAddress;
    private String userMobile;
    private String userEmail;
    private String userDate;

    private String platformName;
    private String platformAddress;
    private String platformLegalName;
    /*----------------------------*/
    private String consigneeName;
    private String deliveryAddress;
    private String contactUserEmail;
    private String deviceName;
    private String mealName;
    /**
     * teancyTermInt and unitRentalPriceDouble hold the raw intent extras. Their String twins start
     * as text forms of those numbers and may later be overwritten by server values, but the
     * numeric fields never are.
     */
    private int teancyTermInt;
    private String teancyTerm;
    private String unitRentalPrice;
    private double unitRentalPriceDouble;
    private String totalDays;
    private String totalRent;
    private String buyoutPrice;
    private String representiveOfPartyA;
    private String contractDateA;//合同日期
    private String representiveOfPartyB;
    private String contractDateB;
    private String representiveOfPartyC;
    private String contractDateC;
    private String orderNo;
    private String deviceNumber;//租机数量
    private String shopName;
    private String shopAddress;
    private String shopLegalName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setLeftTextView("");
        showTitle();
        mContext = this;
        setTitle(getIntent().getStringExtra("title"));
        teancyTermInt = getIntent().getIntExtra("teancyTerm", 0);
        // With no teancyTerm extra the int is 0, and the string becomes "0".
        teancyTerm = teancyTermInt + "";
        unitRentalPriceDouble = getIntent().getDoubleExtra("unitRentalPrice", 0D);
        // A missing extra yields 0.0, so unitRentalPrice starts as "0.0".
        unitRentalPrice = unitRentalPriceDouble + "";
        url = getIntent().getStringExtra("url");
        orderId = getIntent().getStringExtra("orderId");
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as no order,
        // which selects the direct-load branch.
        if (!TextUtils.isEmpty(orderId)){
            queryUserOrderAgreement();
        }else {
            registerJavaScript(url);
        }
    }
    /**
     * Turns on JavaScript, disables the HTTP cache and clears cached content so the page is
     * fetched fresh, and fits wide pages to the screen. It then loads the url and registers
     * AndroidInterface under the name android for the page's scripts to call.
     */
    private void registerJavaScript(String url){
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);//设置支持javascript
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不让使用缓存
        webView.clearCache(true);//清除缓存
        webSettings.setUseWideViewPort(true);//适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);//适应手机屏幕
        webView.loadUrl(url);
        webView.addJavascriptInterface(new AndroidInterface(),"android");
    }
    /**
     * Sends only orderId to the presenter; the answer arrives through
     * onQueryUserOrderAgreementResult.
     */
    private void queryUserOrderAgreement(){
        Map<String, Object> map = new HashMap<>();
            map.put("orderId", orderId);
            presenter.queryUserOrderAgreement(map);

    }
    @Override
    protected WebViewPresenter initPresenter() {
        return new WebViewPresenter(mContext,this);
    }

    @Override
    protected BaseModule initModule() {
        return new WebViewModel();
    }

    /**
     * Copies the response into the fields read by AndroidInterface, some of them from the same
     * source: userName also fills consigneeName and representiveOfPartyB, and the create time
     * fills all three contract dates and userDate. teancyTerm and unitRentalPrice are replaced by
     * server strings here. When data is null nothing is copied and registerJavaScript is not
     * called, so the WebView loads nothing.
     */
    @Override
    public void onQueryUserOrderAgreementResult(QueryUserOrderAgreementBean bean) {
        QueryUserOrderAgreementBean.DataBean data = bean.getData();
        if (data!=null){
            shopName = data.getShopName();
            shopAddress = data.getShopAddress();
            shopLegalName = data.getShopLegalName();
            userName = data.getUserName();
            userCard = data.getIdNo();
            userAddress = data.getReciveAddress();
            userMobile = data.getTelephone();
            userEmail = data.getEmail();
            platformName = data.getPlatformName();
            platformAddress = data.getPlatformAddress();
            platformLegalName = data.getPlatformLegalName();
            orderNo = data.getOrderId();
            consigneeName = data.getUserName();
            deliveryAddress = data.getReciveAddress();
            contactUserEmail = data.getEmail();
            deviceName = data.getProductName();
            mealName = data.getSkuTitle();
            teancyTerm = data.getTotalPeriod();
            totalDays = data.getTotalDays();
            totalRent = data.getTotalRent();
            unitRentalPrice = data.getOriginalRent();
            buyoutPrice = data.getFinalBuyOutPrice();
            representiveOfPartyA = data.getShopName();

            contractDateA = data.getCreateTime();
            contractDateB = data.getCreateTime();
            contractDateC = data.getCreateTime();
            userDate = data.getCreateTime();
            representiveOfPartyB = data.getUserName();
            representiveOfPartyC = data.getPlatformName();
            registerJavaScript(url);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onFail(Throwable e) {

    }

    private class AndroidInterface {

        @JavascriptInterface
        public String getUserName() {
            return TextUtils.isEmpty(userName) ? "" : userName;
        }

        @JavascriptInterface
        public String getUserCard() {
            return TextUtils.isEmpty(userCard) ? "" : userCard;
        }

        @JavascriptInterface
        public String getUserDate() {
            return TextUtils.isEmpty(userDate) ? "" : userDate;
        }

        @JavascriptInterface
        public String getUserAddress() {
            return TextUtils.isEmpty(userAddress) ? "" : userAddress;
        }

        @JavascriptInterface
        public String getUserMobile() {
            return TextUtils.isEmpty(userMobile) ? "" : userMobile;
        }

        @JavascriptInterface
        public String getUserEmail() {
            return TextUtils.isEmpty(userEmail) ? "" : userEmail;
        }

        @JavascriptInterface
        public String getShopName() {
            return TextUtils.isEmpty(shopName) ? "" : shopName;
        }

        @JavascriptInterface
        public String getShopAddress() {
            return TextUtils.isEmpty(shopAddress) ? "" : shopAddress;
        }

        @JavascriptInterface
        public String getShopLegalName() {
            return TextUtils.isEmpty(shopLegalName) ? "" : shopLegalName;
        }
        @JavascriptInterface
        public String getPlatformName() {
            return TextUtils.isEmpty(platformName) ? "" : platformName;
        }

        @JavascriptInterface
        public String getPlatformAddress() {
            return TextUtils.isEmpty(platformAddress) ? "" : platformAddress;
        }

        @JavascriptInterface
        public String getPlatformLegalName() {
            return TextUtils.isEmpty(platformLegalName) ? "" : platformLegalName;
        }

        @JavascriptInterface
        public String getConsigneeName() {
            return TextUtils.isEmpty(consigneeName) ? "" : consigneeName;
        }

        @JavascriptInterface
        public String getDeliveryAddress() {
            return TextUtils.isEmpty(deliveryAddress) ? "" : deliveryAddress;
        }

        @JavascriptInterface
        public String getContactUserEmail() {
            return TextUtils.isEmpty(contactUserEmail) ? "" : contactUserEmail;
        }

        @JavascriptInterface
        public String getDeviceName() {
            return TextUtils.isEmpty(deviceName) ? "" : deviceName;
        }

        @JavascriptInterface
        public String getMealName() {
            return TextUtils.isEmpty(mealName) ? "" : mealName;
        }

        /**
         * Builds the term label from totalDays ("0" when empty) and teancyTerm. Example:
         * teancyTermInt 12, totalDays "365" and teancyTerm "12" give "365天 (12期)". With
         * teancyTermInt 0, a server teancyTerm "6" and totalDays "180" give "180天6期", with no
         * brackets.
         */
        @JavascriptInterface
        public String getTeancyTerm() {
            String days = TextUtils.isEmpty(totalDays) ? "0" : totalDays;
            if (teancyTermInt > 0) {
                return days + "天 (" + teancyTerm + "期)";
            } else {
                return days + "天"+teancyTerm + "期";
            }
        }

        /**
         * An empty totalRent yields an empty string rather than a bare unit; otherwise "元" is
         * appended, so "3600" becomes "3600元".
         */
        @JavascriptInterface
        public String getTotalRent() {
            return TextUtils.isEmpty(totalRent) ? "" : totalRent + "元";
        }

        /**
         * A positive intent price wins over the server string: an extra of 99.0 gives "99.0元/期"
         * even after onQueryUserOrderAgreementResult set unitRentalPrice. With no positive extra
         * the string field is used, which is "0.0" unless the server filled it.
         */
        @JavascriptInterface
        public String getUnitRentalPrice() {
            if (unitRentalPriceDouble > 0) {
                return unitRentalPriceDouble+"元/期";
            } else {
                return  unitRentalPrice + "元/期";
            }
        }

        @JavascriptInterface
        public String getBuyoutPrice() {
            return TextUtils.isEmpty(buyoutPrice) ? "" : buyoutPrice+"元";
        }

        @JavascriptInterface
        public String getRepresentiveOfPartyA() {
            return TextUtils.isEmpty(representiveOfPartyA) ? "" : representiveOfPartyA;
        }
        @JavascriptInterface
        public String getContractDateA(){
            return TextUtils.isEmpty(contractDateA) ? "" : contractDateA;
        }
        @JavascriptInterface
        public String getRepresentativeOfPartyB(){
            return TextUtils.isEmpty(representiveOfPartyB) ? "" : representiveOfPartyB;
        }
        @JavascriptInterface
        public String getContractDateB(){
            return TextUtils.isEmpty(contractDateB) ? "" : contractDateB;
        }

        @JavascriptInterface
        public String getRepresentativeOfPartyC(){
            return TextUtils.isEmpty(representiveOfPartyC) ? "" : representiveOfPartyC;
        }
        @JavascriptInterface
        public String getContractDateC(){
            return TextUtils.isEmpty(contractDateC) ? "" : contractDateC;
        }
        @JavascriptInterface
        public String getOrderNo(){
            return TextUtils.isEmpty(orderNo) ? "" : orderNo;
        }
        /**
         * Returns a fixed one-unit label regardless of the deviceNumber field or any order data.
         */
        @JavascriptInterface
        public String getDeviceNumber(){
            return "1台";
        }
    }
}
