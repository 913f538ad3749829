/*
 * Fetches a user's order agreement for a web-view screen by passing a parameter map to the model
 * and relaying the returned bean to the view. Start, success and failure signals from the model
 * are forwarded to the stored view unchanged.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryUserOrderAgreementBean;
import com.solvofen.zerorentsharing.contract.WebViewContract;
import com.solvofen.zerorentsharing.model.WebViewModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class WebViewPresenter extends BasePresenter<WebViewModel, WebViewContract.View> implements WebViewContract.Presenter {
    Disposable disposable;
    /**
     * Set once in the constructor, so a null view makes every callback throw NullPointerException.
     */
    WebViewContract.View view;
    Context context;

    public WebViewPresenter(Context context, WebViewContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryUserOrderAgreement(Map<String, Object> map) {
        module.queryUserOrderAgreement(map, this);
    }

    @Override
    public void onQueryUserOrderAgreementResult(QueryUserOrderAgreementBean queryUserOrderAgreementBean) {
        // The agreement bean is passed on as received, with no checks here.
        view.onQueryUserOrderAgreementResult(queryUserOrderAgreementBean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onPStart() {
        view.onStartLoading();
    }

    @Override
    public void onPFail(Throwable e) {
        view.onFail(e);
    }

    @Override
    public void onPSuccess() {
        view.onSuccess();
    }
}
