/*
 * Handles returning a rented item in MVP form: fetching the return address, starting the return,
 * and listing delivery methods. Model methods are void and get the concrete ReturnProductPresenter
 * to report back.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.CommitOrderBackBean;
import com.solvofen.zerorentsharing.bean.QueryOrderGiveBackAddressBean;
import com.solvofen.zerorentsharing.presenter.ReturnProductPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface ReturnProductContract {
    interface View extends BaseContract.IBaseView {
        /**
         * 获取返回地址回调
         */
        void onQueryOrderGiveBackAddressResult(QueryOrderGiveBackAddressBean queryOrderGiveBackAddressBean);

        /**
         * 发起归还（还机入口）回调
         */
        void onCommitOrderBackResult(CommitOrderBackBean commitOrderBackBean);
        /**
         * 获取配送方式回调
         */
        void onSelectExpressListResult(String selectExpressList);
    }

    /**
     * selectExpressList takes no parameter map, only the presenter, so the request carries no
     * caller-supplied values.
     */
    interface Model extends BaseContract.IBaseModule {
        /**
         * 获取返回地址
         */
        void queryOrderGiveBackAddress(Map<String, Object> params, ReturnProductPresenter returnProductPresenter);

        /**
         * 发起归还（还机入口）
         */
        void commitOrderBack(Map<String, Object> params, ReturnProductPresenter returnProductPresenter);

        /**
         * 获取配送方式
         */
        void selectExpressList(ReturnProductPresenter returnProductPresenter);
    }

    interface Presenter extends BaseContract.IBasePresenter {
        /**
         * 获取返回地址
         */
        void queryOrderGiveBackAddress(Map<String, Object> params);

        void onQueryOrderGiveBackAddressResult(QueryOrderGiveBackAddressBean queryOrderGiveBackAddressBean);

        /**
         * 发起归还（还机入口）
         */
        void commitOrderBack(Map<String, Object> params);

        void onCommitOrderBackResult(CommitOrderBackBean commitOrderBackBean);

        /**
         * 获取配送方式
         */
        void selectExpressList();

        /**
         * The delivery-method list arrives as a plain String rather than a bean, so parsing is
         * left to the receiver; the View callback takes the same String.
         */
        void onSelectExpressListResult(String selectExpressList);

        /**
         * Receives the RxJava Disposable of a running request so it can be disposed later.
         */
        void onDisposable(Disposable disposable);
    }
}
