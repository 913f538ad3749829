/*
 * Loads an order's by-stages records, either by order id or by buy-out order id, and sends a
 * by-stages payment, reporting each reply to the PayBillPresenter passed in. The two queries hand
 * their map to HttpManager unchanged, while the payment serializes its map with Gson into a UTF-8
 * JSON body. Every request runs on the io scheduler with callbacks on the Android main thread.
 * Success calls the matching result method and then onPSuccess, and failure calls only onPFail.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.OrderByStagerPayBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByBuyOutOrderIdBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByOrderIdBean;
import com.solvofen.zerorentsharing.contract.PayBillContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.PayBillPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Has no fields. Each call captures its presenter only inside its own ApiSubscriber.
 */
public class PayBillModel extends BaseModule implements PayBillContract.Model {

    /**
     * The map is passed through unchanged, so how its entries reach the server depends on
     * HttpManager's signature for this endpoint.
     */
    @Override
    public void queryOrderByStagesByOrderId(Map<String, Object> map, PayBillPresenter presenter) {
        HttpManager.getInstance().queryOrderByStagesByOrderId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryOrderByStagesByOrderIdBean>() {
                    @Override
                    public void onSuccess(QueryOrderByStagesByOrderIdBean queryOrderByStagesByOrderIdBean) {
                        // Delivers the bean before onPSuccess, so the presenter's success handling
                        // runs after the data is in place.
                        presenter.onQueryOrderByStagesByOrderIdResult(queryOrderByStagesByOrderIdBean);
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
                    public void onDisposable(Disposable disposable) {
                        presenter.onDisposable(disposable);
                    }
                });
    }

    /**
     * Differs from queryOrderByStagesByOrderId only in endpoint, bean type and callback. The
     * callback name, onQueryOrderByStagesByButOutOrderIDResult, must be kept as is to match the
     * presenter.
     */
    @Override
    public void queryOrderByStagesByBuyOutOrderId(Map<String, Object> map, PayBillPresenter presenter) {
        HttpManager.getInstance().queryOrderByStagesByBuyOutOrderId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryOrderByStagesByBuyOutOrderIdBean>() {
                    @Override
                    public void onSuccess(QueryOrderByStagesByBuyOutOrderIdBean queryOrderByStagesByBuyOutOrderIdBean) {
                        presenter.onQueryOrderByStagesByButOutOrderIDResult(queryOrderByStagesByBuyOutOrderIdBean);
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
                    public void onDisposable(Disposable disposable) {
                        presenter.onDisposable(disposable);
                    }
                });
    }

    /**
     * This is the only method in this class that builds a JSON body. A map holding orderId = 7
     * becomes {"orderId":7}.
     */
    @Override
    public void orderByStagesPay(Map<String, Object> map, PayBillPresenter presenter) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(map));
        HttpManager.getInstance().orderByStagesPay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<OrderByStagerPayBean>() {
                    @Override
                    public void onSuccess(OrderByStagerPayBean byStagerPayBean) {
                        presenter.onOrderByStagesPayResult(byStagerPayBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Any payment error stops here, and onOrderByStagesPayResult is not
                        // called.
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        // The subscription is handed to the presenter, because nothing in this
                        // class can dispose it later.
                        presenter.onDisposable(disposable);
                    }
                });
    }

}
