/*
 * Covers renewing a rental in MVP form: the three instalment requests of PayBillContract with the
 * same names and bean types, plus userAllNewOrderRelet for renewing a new-device order. Each
 * request goes from a Presenter method with a parameter map to the void Model method, which also
 * receives the concrete ReletPresenter, and results come back through callbacks declared alike on
 * Presenter and View.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.OrderByStagerPayBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByBuyOutOrderIdBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByOrderIdBean;
import com.solvofen.zerorentsharing.bean.UserAllNewOrderReletBean;
import com.solvofen.zerorentsharing.presenter.ReletPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface ReletContract {

    interface View extends BaseContract.IBaseView {
        /**
         * 订单分期查询列表
         */
        void onQueryOrderByStagesByOrderIdResult(QueryOrderByStagesByOrderIdBean queryOrderByStagesByOrderIdBean);

        /**
         * 全新机关联商品续租
         */
        void onUserAllNewOrderReletResult(UserAllNewOrderReletBean userAllNewOrderReletBean);

        /**
         * 分期付款
         */
        void onOrderByStagesPayResult(OrderByStagerPayBean orderByStagerPayBean);
        /**
         * 买断编号获取分期列表
         */
        void onQueryOrderByStagesByButOutOrderIDResult(QueryOrderByStagesByBuyOutOrderIdBean queryOrderByStagesByButOutOrderIDBean);

    }

    /**
     * Typed to ReletPresenter, so its results go to that class even for the requests shared with
     * PayBillContract.
     */
    interface Model extends BaseContract.IBaseModule {
        /**
         * 订单分期查询列表
         */
        void queryOrderByStagesByOrderId(Map<String, Object> params, ReletPresenter reletPresenter);

        /**
         * 全新机关联商品续租
         */
        void userAllNewOrderRelet(Map<String, Object> params, ReletPresenter reletPresenter);

        /**
         * 分期付款
         */
        void orderByStagesPay(Map<String, Object> params, ReletPresenter reletPresenter);

        /**
         * 买断编号获取分期列表
         */
        void queryOrderByStagesByBuyOutOrderId(Map<String, Object> params, ReletPresenter reletPresenter);
    }

    interface Presenter extends BaseContract.IBasePresenter {
        /**
         * 订单分期查询列表
         */
        void queryOrderByStagesByOrderId(Map<String, Object> params);

        void onQueryOrderByStagesByOrderIdResult(QueryOrderByStagesByOrderIdBean queryOrderByStagesByOrderIdBean);

        /**
         * 全新机关联商品续租
         */
        void userAllNewOrderRelet(Map<String, Object> params);

        /**
         * Renewal result arrives as UserAllNewOrderReletBean; the one callback with no twin in
         * PayBillContract.
         */
        void onUserAllNewOrderReletResult(UserAllNewOrderReletBean userAllNewOrderReletBean);

        /**
         * 分期付款
         */
        void orderByStagesPay(Map<String, Object> params);

        /**
         * Instalment payment result, typed OrderByStagerPayBean as in PayBillContract.
         */
        void onOrderByStagesPayResult(OrderByStagerPayBean orderByStagerPayBean);

        /**
         * 买断编号获取分期列表
         */
        void queryOrderByStagesByBuyOutOrderId(Map<String, Object> params);

        /**
         * Answers queryOrderByStagesByBuyOutOrderId despite the ButOutOrderID spelling, which
         * matches PayBillContract's name.
         */
        void onQueryOrderByStagesByButOutOrderIDResult(QueryOrderByStagesByBuyOutOrderIdBean queryOrderByStagesByButOutOrderIDBean);

        /**
         * Receives a request's RxJava Disposable for later cancellation from the presenter.
         */
        void onDisposable(Disposable disposable);
    }

}
