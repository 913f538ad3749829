/*
 * Sends three kinds of product-list query to the server and routes each answer back to the
 * ProductListPresenter passed in. Each method builds its request from the caller's map and starts
 * the call on the RxJava IO pool. Results come back on the Android main thread through an
 * ApiSubscriber whose four callbacks forward to the presenter. The class holds no fields, so calls
 * share no state and several may be in flight at once. Both plain list queries report through the
 * same onQueryProductListResult, so that callback alone does not say which query answered.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryProductListBean;
import com.solvofen.zerorentsharing.bean.QueryProductListByCouponIdBean;
import com.solvofen.zerorentsharing.contract.ProductListContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.ProductListPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ProductListModel extends BaseModule implements ProductListContract.Model {

    /**
     * Serializes the whole query map to JSON with Gson and posts it as the request body. Each map
     * entry becomes a field of one JSON object.
     */
    @Override
    public void queryProductList(Map<String, Object> map, ProductListPresenter presenter) {
        // A new Gson is made on every call rather than kept in a field, which keeps the model
        // stateless.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // The body is labelled as UTF-8 JSON to match the text Gson just produced.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // subscribeOn moves the network call onto the IO pool, and observeOn brings every callback
        // back to the main thread, so the presenter may touch views directly.
        HttpManager.getInstance()
                .queryProductList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryProductListBean>() {
                    @Override
                    public void onSuccess(QueryProductListBean queryProductListBean) {
                        // The result is handed over before onPSuccess, so when success is
                        // signalled the presenter already holds the data.
                        presenter.onQueryProductListResult(queryProductListBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // When the call fails, neither the result callback nor onPSuccess runs
                        // from this subscriber.
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        // The Disposable goes to the presenter, and this model keeps no reference
                        // to it, so cancelling the request is left to the presenter.
                        presenter.onDisposable(d);
                    }
                });
    }

    /**
     * Uses the same JSON body and threading as queryProductList against another endpoint. The
     * response type and the presenter callback are the same, so the presenter handles both answers
     * alike.
     */
    @Override
    public void queryCategoryProduct(Map<String, Object> map, ProductListPresenter presenter) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpManager.getInstance()
                .queryCategoryProduct(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryProductListBean>() {
                    @Override
                    public void onSuccess(QueryProductListBean queryProductListBean) {
                        presenter.onQueryProductListResult(queryProductListBean);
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
                        presenter.onDisposable(d);
                    }
                });
    }

    /**
     * Unlike the two methods above, this one does not serialize the map here; it passes the map to
     * HttpManager as is, so the encoding is decided there. The result type and the presenter
     * callback are specific to this coupon query.
     */
    @Override
    public void queryProductListByCouponId(Map<String, Object> map, ProductListPresenter presenter) {
        HttpManager.getInstance()
                .queryProductListByCouponId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryProductListByCouponIdBean>() {
                    @Override
                    public void onSuccess(QueryProductListByCouponIdBean queryProductListByCouponIdBean) {
                        presenter.onQueryProductListByCouponIdResult(queryProductListByCouponIdBean);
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
                        presenter.onDisposable(d);
                    }
                });
    }
}
