/*
 * Fetches the data for the home tab from the server and hands each result to the TabHomePresenter
 * passed into the call. Every method follows one pattern. It gets a request from the shared
 * HttpManager instance and subscribes to it with an ApiSubscriber. That subscriber's onStart,
 * onSuccess, onFailure and onDisposable callbacks are routed to the presenter. On success the
 * presenter gets the request-specific result handler first and onPSuccess second. Four methods
 * pass their parameter map to HttpManager as it is, queryIndexOptimizationList takes no map, and
 * getCoupon turns its map into a JSON request body first. The model keeps no state of its own.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.GetCouponBean;
import com.solvofen.zerorentsharing.bean.QueryCategoryCollectionBean;
import com.solvofen.zerorentsharing.bean.QueryCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexTabProductListBean;
import com.solvofen.zerorentsharing.bean.QuerySelectGoodProductListBean;
import com.solvofen.zerorentsharing.contract.TabHomeContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.TabHomePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Has no fields, so one instance can serve any number of requests. Each anonymous subscriber
 * closes over the presenter argument, which is why every presenter parameter is declared final.
 */
public class TabHomeModel extends BaseModule implements TabHomeContract.Model {

    /**
     * Hands the map to HttpManager unchanged and, on success, delivers a
     * QueryCategoryCollectionBean to onQueryCategoryCollectionPageResult.
     */
    @Override
    public void queryCategoryCollectionPage(Map<String, Object> map, final TabHomePresenter presenter) {
        HttpManager.getInstance().queryCategoryCollectionPage(map)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .subscribe(new ApiSubscriber<QueryCategoryCollectionBean>() {
                    @Override
                    public void onSuccess(QueryCategoryCollectionBean bean) {
                        // The result handler runs before onPSuccess, so the presenter already
                        // holds the new data when its generic success step runs; every method here
                        // keeps this order.
                        presenter.onQueryCategoryCollectionPageResult(bean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Only the Throwable is passed, so nothing in this call tells onPFail
                        // which of the home requests failed.
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        // Passes the subscription's Disposable up to the presenter, which leaves
                        // the presenter holding the handle for this request; without this line the
                        // presenter would never receive it.
                        presenter.onDisposable(d);
                    }
                });
    }

    /**
     * Same flow as queryCategoryCollectionPage, but the result arrives as a QueryCouponListBean at
     * onQueryCouponListResult.
     */
    @Override
    public void queryCouponList(Map<String, Object> map, final TabHomePresenter presenter) {
        HttpManager.getInstance().queryCouponList(map)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .subscribe(new ApiSubscriber<QueryCouponListBean>() {
                    @Override
                    public void onSuccess(QueryCouponListBean bean) {
                        presenter.onQueryCouponListResult(bean);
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
     * TabMineModel makes the same HttpManager call; here the QueryIndexActionListBean goes to the
     * home presenter's onGetIndexActionListByPageResult.
     */
    @Override
    public void getIndexActionListByPage(Map<String, Object> map, final TabHomePresenter presenter) {
        HttpManager.getInstance().getIndexActionListByPage(map)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .subscribe(new ApiSubscriber<QueryIndexActionListBean>() {
                    @Override
                    public void onSuccess(QueryIndexActionListBean bean) {
                        presenter.onGetIndexActionListByPageResult(bean);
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
     * The presenter callback is onQueryIndexTabProductListResult rather than a ById name; the
     * QueryIndexTabProductListBean type is what ties this request to that handler.
     */
    @Override
    public void queryIndexTabProductById(Map<String, Object> map, final TabHomePresenter presenter) {
        HttpManager.getInstance().queryIndexTabProductById(map)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .subscribe(new ApiSubscriber<QueryIndexTabProductListBean>() {
                    @Override
                    public void onSuccess(QueryIndexTabProductListBean bean) {
                        presenter.onQueryIndexTabProductListResult(bean);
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
     * Takes no parameter map, because HttpManager.queryIndexOptimizationList is called with no
     * arguments. The result is a QuerySelectGoodProductListBean delivered to
     * onQueryIndexOptimizationListResult.
     */
    @Override
    public void queryIndexOptimizationList(final TabHomePresenter presenter) {
        HttpManager.getInstance().queryIndexOptimizationList()
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .subscribe(new ApiSubscriber<QuerySelectGoodProductListBean>() {
                    @Override
                    public void onSuccess(QuerySelectGoodProductListBean bean) {
                        presenter.onQueryIndexOptimizationListResult(bean);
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

    @Override
    public void getCoupon(Map<String, Object> map, final TabHomePresenter presenter) {
        // Unlike the other home requests, the map is serialized by Gson into a JSON body labelled
        // UTF-8. For example, a map holding key "id" with Integer 12 becomes the body {"id":12},
        // and a null map becomes the text null.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));

        // The body, not the map, is the argument here. Its content is fixed once the JSON string
        // is built, so changes made to the map after this call do not reach the request.
        HttpManager.getInstance().getCoupon(requestBody)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .subscribe(new ApiSubscriber<GetCouponBean>() {
                    @Override
                    public void onSuccess(GetCouponBean bean) {
                        presenter.onGetCouponResult(bean);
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
