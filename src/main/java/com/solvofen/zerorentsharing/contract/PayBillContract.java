/*
 * Sets out the MVP roles for instalment payments: listing an order's instalments, listing them by
 * buyout number, and making an instalment payment. Requests go from a Presenter method with a
 * parameter map to the void Model method, which also gets the concrete PayBillPresenter for
 * reporting back.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.OrderByStagerPayBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByBuyOutOrderIdBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByOrderIdBean;
import com.solvofen.zerorentsharing.presenter.PayBillPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface PayBillContract {

    /**
     * ReletContract.View declares these three callbacks with the same signatures, so handling can
     * be shared.
     */
    interface View extends BaseContract.IBaseView {
        /**
         * 订单分期查询列表
         */
        void onQueryOrderByStagesByOrderIdResult(QueryOrderByStagesByOrderIdBean queryOrderByStagesByOrderIdBean);

        /**
         * 分期付款
         */
        void onOrderByStagesPayResult(OrderByStagerPayBean orderByStagerPayBean);

        /**
         * 买断编号获取分期列表
         */
        void onQueryOrderByStagesByButOutOrderIDResult(QueryOrderByStagesByBuyOutOrderIdBean queryOrderByStagesByButOutOrderIDBean);
    }

    interface Model extends BaseContract.IBaseModule {

        /**
         * 订单分期查询列表
         */
        void queryOrderByStagesByOrderId(Map<String, Object> params, PayBillPresenter payBillPresenter);

        /**
         * 分期付款
         */
        void orderByStagesPay(Map<String, Object> params, PayBillPresenter payBillPresenter);

        /**
         * 买断编号获取分期列表
         */
        void queryOrderByStagesByBuyOutOrderId(Map<String, Object> params, PayBillPresenter payBillPresenter);
    }

    interface Presenter extends BaseContract.IBasePresenter {

        /**
         * 订单分期查询列表
         */
        void queryOrderByStagesByOrderId(Map<String, Object> params);

        void onQueryOrderByStagesByOrderIdResult(QueryOrderByStagesByOrderIdBean queryOrderByStagesByOrderIdBean);

        /**
         * 分期付款
         */
        void orderByStagesPay(Map<String, Object> params);

        /**
         * Payment result comes as OrderByStagerPayBean, spelled Stager, not Stages.
         */
        void onOrderByStagesPayResult(OrderByStagerPayBean orderByStagerPayBean);

        /**
         * 买断编号获取分期列表
         */
        void queryOrderByStagesByBuyOutOrderId(Map<String, Object> params);

        /**
         * Callback for queryOrderByStagesByBuyOutOrderId, though its name reads ButOutOrderID;
         * search for both spellings when tracing this flow.
         */
        void onQueryOrderByStagesByButOutOrderIDResult(QueryOrderByStagesByBuyOutOrderIdBean queryOrderByStagesByButOutOrderIDBean);

        /**
         * Lets the presenter keep the RxJava Disposable of a request so it can be cancelled.
         */
        void onDisposable(Disposable disposable);
    }

}
