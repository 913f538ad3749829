/*
 * Fetches the user's order agreement for a web view screen and passes it to the WebViewPresenter
 * given to the call. The parameter map is sent as a JSON body through HttpManager's shared
 * instance. The ApiSubscriber callbacks forward to the presenter's result handler and its
 * onPSuccess, onPFail, onPStart and onDisposable methods. The class holds no state.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryUserOrderAgreementBean;
import com.solvofen.zerorentsharing.contract.WebViewContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.WebViewPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WebViewModel extends BaseModule implements WebViewContract.Model {

    @Override
    public void queryUserOrderAgreement(Map<String, Object> map, final WebViewPresenter presenter) {
        // Gson turns the map into the JSON body text; for example, one entry "orderId" with
        // Integer 7 becomes {"orderId":7}, and a null map becomes null.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));

        HttpManager.getInstance().queryUserOrderAgreement(requestBody)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .subscribe(new ApiSubscriber<QueryUserOrderAgreementBean>() {
                    @Override
                    public void onSuccess(QueryUserOrderAgreementBean bean) {
                        // The agreement bean reaches the presenter before onPSuccess, so the
                        // presenter holds the data first.
                        presenter.onQueryUserOrderAgreementResult(bean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        // Hands the request's Disposable to the presenter, which receives no other
                        // handle to it.
                        presenter.onDisposable(d);
                    }
                });
    }
}
