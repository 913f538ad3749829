/*
 * Requests the user's coupon list through HttpManager and reports it to a MineCouponPresenter. The
 * request is subscribed on the IO scheduler, and the reply and failure callbacks run on the
 * Android main thread.
 */
package com.solvofen.zerorentsharing.model;

import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryMineCouponListBean;
import com.solvofen.zerorentsharing.contract.MineCouponContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.MineCouponPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MineCouponModel extends BaseModule implements MineCouponContract.Model {

    @Override
    public void queryMineCouponList(Map<String, Object> map, final MineCouponPresenter presenter) {
        // No JSON body is built here. HttpManager receives the map directly and decides how it is
        // sent.
        HttpManager.getInstance().queryMineCouponList(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryMineCouponListBean>() {
                    @Override
                    public void onSuccess(QueryMineCouponListBean queryMineCouponListBean) {
                        // On failure only onPFail runs, so neither this result method nor
                        // onPSuccess is called for a failed request.
                        presenter.onQueryMineCouponListResult(queryMineCouponListBean);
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
                    public void onDisposable(Disposable disposable) {
                        presenter.onDisposable(disposable);
                    }
                });
    }
}
