/*
 * Handles two order steps for a SelectServicePresenter: fetching order info and paying for the
 * order. Each method serializes the caller's map to JSON with a new Gson, posts it as a UTF-8
 * body, runs the call on the IO pool, and reports on the main thread. Each method's result goes to
 * its own presenter callback before the shared onPSuccess. Start, failure and the Disposable are
 * forwarded the same way in both methods.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.UserMakeOrderInfoBean;
import com.solvofen.zerorentsharing.bean.UserPayMakeOrderBean;
import com.solvofen.zerorentsharing.contract.SelectServiceContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.SelectServicePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectServiceModel extends BaseModule implements SelectServiceContract.Model {
    /**
     * Converts the map to a JSON object body and requests the order info. The answer is a
     * UserMakeOrderInfoBean.
     */
    @Override
    public void userMakeOrderInfo(Map<String, Object> map, SelectServicePresenter presenter) {
        // A new Gson is created per call, so no serializer state is shared between requests.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpManager.getInstance()
                .userMakeOrderInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserMakeOrderInfoBean>() {
                    @Override
                    public void onSuccess(UserMakeOrderInfoBean userMakeOrderInfoBean) {
                        // The info reaches the presenter before onPSuccess.
                        presenter.onUserMakeOrderInfoResult(userMakeOrderInfoBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures go only to onPFail.
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        presenter.onDisposable(d);
                    }
                });
    }

    /**
     * Uses the same JSON-body flow for the payment request. The presenter gets a
     * UserPayMakeOrderBean.
     */
    @Override
    public void userPayMakeOrder(Map<String, Object> map, SelectServicePresenter presenter) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpManager.getInstance()
                .userPayMakeOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserPayMakeOrderBean>() {
                    @Override
                    public void onSuccess(UserPayMakeOrderBean userPayMakeOrderBean) {
                        // The payment result is delivered before onPSuccess.
                        presenter.onUserPayMakeOrderResult(userPayMakeOrderBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed payment call triggers onPFail alone.
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        // Only the presenter holds the Disposable, so cancelling the payment
                        // request is up to it.
                        presenter.onDisposable(d);
                    }
                });
    }
}
