/*
 * Shows an HTML fragment passed in the content extra under a fixed title. The fragment is wrapped
 * by WebViewUtils.getHtmlData and loaded with a null base URL, so it is rendered from the string
 * rather than fetched.
 */
package com.solvofen.zerorentsharing.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.utils.WebViewUtils;

public class WebViewActivity2 extends BaseActMvpActivity {
    @BindView(R.id.webView)
    WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setTitle("服务说明");
        setLeftTextView("");
        showTitle();
        String content = getIntent().getStringExtra("content");
        webView.getSettings().setJavaScriptEnabled(true);//设置支持javascript
        // The string is declared as text/html in UTF-8, and the content extra goes to getHtmlData
        // as it is, even when it is null.
        webView.loadDataWithBaseURL(null, WebViewUtils.getHtmlData(content), "text/html", "UTF-8", null);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected BaseModule initModule() {
        return null;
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
}
