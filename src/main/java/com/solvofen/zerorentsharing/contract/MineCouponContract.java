/*
 * Covers the user's coupon-list query in MVP form; since each method returns void, a
 * QueryMineCouponListBean can only travel back through the concrete MineCouponPresenter passed to
 * the Model, into onQueryMineCouponListResult, declared identically on Presenter and View.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.QueryMineCouponListBean;
import com.solvofen.zerorentsharing.presenter.MineCouponPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface MineCouponContract {
    interface View extends BaseContract.IBaseView {
        /**
         * 查询用户优惠券
         */
        void onQueryMineCouponListResult(QueryMineCouponListBean queryMineCouponListBean);
    }

    interface Model extends BaseContract.IBaseModule {
        /**
         * 查询用户优惠券
         */
        void queryMineCouponList(Map<String, Object> params, MineCouponPresenter mineCouponPresenter);
    }

    interface Presenter extends BaseContract.IBasePresenter {
        /**
         * 查询用户优惠券
         */
        void queryMineCouponList(Map<String, Object> params);

        void onQueryMineCouponListResult(QueryMineCouponListBean queryMineCouponListBean);

        /**
         * Only the Presenter accepts the RxJava Disposable of a running request, so cancelling one
         * is done from there.
         */
        void onDisposable(Disposable disposable);
    }
}
