/*
 * Loads the data for the mine tab and passes each result to the TabMinePresenter given to the
 * call. It uses the same pattern as the home tab model: a request from HttpManager's shared
 * instance, subscribed with an ApiSubscriber whose callbacks forward to the presenter. The
 * presenter gets its specific result handler followed by onPSuccess, or else onPFail, onPStart or
 * onDisposable. Two of the three requests pass the map unchanged, while queryOrderStatusCount
 * sends it as a JSON body. No state is kept here.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexTabProductListBean;
import com.solvofen.zerorentsharing.bean.QueryOrderStatusCountBean;
import com.solvofen.zerorentsharing.contract.TabMineContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.TabMinePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TabMineModel extends BaseModule implements TabMineContract.Model {

    /**
     * Same HttpManager request as the home tab's getIndexActionListByPage, only routed to
     * TabMinePresenter's onGetIndexActionListByPageResult.
     */
    @Override
    public void getIndexActionListByPage(Map<String, Object> map, final TabMinePresenter presenter) {
        HttpManager.getInstance().getIndexActionListByPage(map)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .subscribe(new ApiSubscriber<QueryIndexActionListBean>() {
                    @Override
                    public void onSuccess(QueryIndexActionListBean bean) {
                        // Result handler first, then onPSuccess, so the presenter has the action
                        // list before its generic success step.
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
     * Passes the map as it is. The QueryIndexTabProductListBean result goes to
     * onQueryIndexTabProductListResult, the handler name the home presenter also uses.
     */
    @Override
    public void queryIndexTabProductById(Map<String, Object> map, final TabMinePresenter presenter) {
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

    @Override
    public void queryOrderStatusCount(Map<String, Object> map, final TabMinePresenter presenter) {
        // The map is serialized by Gson into a JSON body labelled UTF-8; for example, one entry
        // "status" with Integer 1 becomes {"status":1}. The body is fixed once built, so later
        // changes to the map are not sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));

        HttpManager.getInstance().queryOrderStatusCount(requestBody)
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .subscribe(new ApiSubscriber<QueryOrderStatusCountBean>() {
                    @Override
                    public void onSuccess(QueryOrderStatusCountBean bean) {
                        // Delivers the QueryOrderStatusCountBean before onPSuccess, in the same
                        // order as the other requests.
                        presenter.onQueryOrderStatusCountResult(bean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures reach only the generic onPFail, which receives the Throwable
                        // and nothing that names this request.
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
