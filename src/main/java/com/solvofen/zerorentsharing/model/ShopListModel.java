/*
 * Queries a shop list for a ShopListPresenter. The caller's map is serialized to JSON and posted,
 * and the raw response text is delivered on the main thread.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.contract.ShopListContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.ShopListPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopListModel extends BaseModule implements ShopListContract.Model {
    /**
     * Serializes the map with a new Gson into a UTF-8 JSON body. The response is typed as a
     * String, so the presenter must parse it.
     */
    @Override
    public void queryShopList(Map<String, Object> map, ShopListPresenter presenter) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The network call runs on the IO pool, and its callbacks run on the main thread.
        HttpManager.getInstance()
                .queryShopList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onSuccess(String queryShopListBean) {
                        // The raw text reaches the presenter before onPSuccess.
                        presenter.onQueryShopListResult(queryShopListBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures skip the result and go to onPFail only.
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        // The presenter takes over the Disposable and with it the ability to
                        // cancel the request.
                        presenter.onDisposable(d);
                    }
                });
    }
}
