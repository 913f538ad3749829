/*
 * Issues two buy-out requests: one reads buy-out information and the other pays for a buy-out
 * order. Each response goes to the presenter given with the call. Both methods serialize the
 * caller's map into a UTF-8 JSON body with Gson and send it through the HttpManager singleton on
 * the IO scheduler, with callbacks on the Android main thread. Neither method waits for the other.
 * If the presenter needs the info before paying, it must order the calls itself.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.BuyOutOrderPayBean;
import com.solvofen.zerorentsharing.bean.QueryBuyOutInfoBean;
import com.solvofen.zerorentsharing.contract.BuyOutContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.BuyOutPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BuyOutModel extends BaseModule implements BuyOutContract.Model {
    @Override
    public void queryBuyOutInfo(Map<String, Object> map, BuyOutPresenter presenter) {
        // A new Gson instance is created for each call. The map's keys become JSON field names, so
        // "x" mapped to 1 becomes {"x":1}, and an empty map sends {}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().queryBuyOutInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryBuyOutInfoBean>() {
                    @Override
                    public void onSuccess(QueryBuyOutInfoBean queryBuyOutInfoBean) {
                        // The info bean is delivered before onPSuccess, so the presenter holds it
                        // when success is signalled.
                        presenter.onQueryBuyOutInfoResult(queryBuyOutInfoBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        presenter.onPFail(t);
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

    @Override
    public void buyOutOrderPay(Map<String, Object> map, BuyOutPresenter presenter) {
        // The body is built exactly as in queryBuyOutInfo; only the endpoint and the result type
        // differ.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().buyOutOrderPay(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BuyOutOrderPayBean>() {
                    @Override
                    public void onSuccess(BuyOutOrderPayBean buyOutOrderPayBean) {
                        // The payment response reaches the presenter first and onPSuccess second.
                        // A failure skips both and calls only onPFail.
                        presenter.onBuyOutOrderPayResult(buyOutOrderPayBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        presenter.onPFail(t);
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
}
