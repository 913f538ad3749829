/*
 * Fetches the user's coupon list through the model and returns it to the view. The single request
 * passes its map and this presenter to the inherited module. The reply and the start, failure and
 * success signals are forwarded without change, and only the latest Disposable is stored.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryMineCouponListBean;
import com.solvofen.zerorentsharing.contract.MineCouponContract;
import com.solvofen.zerorentsharing.model.MineCouponModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MineCouponPresenter extends BasePresenter<MineCouponModel, MineCouponContract.View> implements MineCouponContract.Presenter {
    MineCouponContract.View view;
    Context context;
    Disposable disposable;

    public MineCouponPresenter(Context context, MineCouponContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryMineCouponList(Map<String, Object> map) {
        // The map goes on as the same reference, unread; module must be set before this call.
        module.queryMineCouponList(map,this);
    }

    @Override
    public void onQueryMineCouponListResult(QueryMineCouponListBean bean) {
        // No null check before the view receives the bean.
        view.onQueryMineCouponListResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // A new Disposable replaces the previous one.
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
