/*
 * Declares the MVP roles for acting on one order: identity and face verification, freezing an
 * amount, changing its address or status, looking it up, buyout and settlement applications, and
 * confirming receipt. Each of the ten requests appears in three places: a Presenter method taking
 * a String-keyed parameter map, a Model method taking that map plus the concrete
 * GoPaymentPresenter, and an on...Result callback declared on both Presenter and View with the
 * same argument type. Every Model method returns void, so the presenter argument is the route back
 * for results. onDisposable hands the presenter the RxJava handle of a running call.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.CancelUserOrderBean;
import com.solvofen.zerorentsharing.bean.ConfirmReceiptBean;
import com.solvofen.zerorentsharing.bean.GetFaceAuthCertifyUrlBean;
import com.solvofen.zerorentsharing.bean.QueryUserCertifyBean;
import com.solvofen.zerorentsharing.bean.QueryUserOrderByOrderIdBean;
import com.solvofen.zerorentsharing.bean.SubmitOrderBean;
import com.solvofen.zerorentsharing.bean.UserModifySettlmentApplyBean;
import com.solvofen.zerorentsharing.bean.UserOrderAddressModifyBean;
import com.solvofen.zerorentsharing.bean.UserPaySettlementBean;
import com.solvofen.zerorentsharing.presenter.GoPaymentPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface GoPaymentContract {

    /**
     * Every callback here has a Presenter twin with the same name and parameter type, so a
     * presenter can pass a result through without converting it.
     */
    interface View extends BaseContract.IBaseView {
        /**
         * 查询用户是否身份认证成功
         */
        void onQueryUserCertifyResult(QueryUserCertifyBean queryUserCertifyBean);

        /**
         * 获取刷脸初始化
         */
        void onQueryFaceAuthInitAsyncResult(String queryFaceAuthInitAsyncBean);

        /**
         * 获取人脸验证URL
         */
        void onGetFaceAuthCertifyUrlResult(GetFaceAuthCertifyUrlBean getFaceAuthCertifyUrlBean);

        /**
         * 冻结金额
         */
        void onUserFreezeAgainResult(SubmitOrderBean userFreezeAgainBean);

        /**
         * 修改用户地址
         */
        void onUserOrderAddressModifyResult(UserOrderAddressModifyBean userOrderAddressModifyBean);

        /**
         * 设置订单状态
         */
        void onSetUserOrderStatusResult(CancelUserOrderBean setUserOrderStatusBean);

        /**
         * 根据订单号查询订单
         */
        void onQueryUserOrderByOrderIdResult(QueryUserOrderByOrderIdBean queryUserOrderByOrderIdBean);

        /**
         * 买断申请（All-new品牌机专用）
         */
        void onUserModifySettlementApplyResult(UserModifySettlmentApplyBean userModifySettlmentApplyBean);

        /**
         * 客户提交申请（后台结算，后台处理审批结果）
         */
        void onUserPaySettlementResult(UserPaySettlementBean userPaySettlementBean);

        /**
         * 确认收货
         */
        void onConfirmReceiptResult(ConfirmReceiptBean confirmReceiptBean);
    }

    /**
     * Typed against the concrete GoPaymentPresenter rather than the Presenter interface, so an
     * implementation can only report to that class, and a test double for the presenter has to
     * extend it.
     */
    interface Model extends BaseContract.IBaseModule {
        /**
         * 查询用户是否身份认证成功
         */
        void queryUserCertify(Map<String, Object> params, GoPaymentPresenter goPaymentPresenter);

        /**
         * 获取刷脸初始化
         */
        void queryFaceAuthInitAsync(Map<String, Object> params, GoPaymentPresenter goPaymentPresenter);

        /**
         * 获取人脸验证URL
         */
        void getFaceAuthCertifyUrl(Map<String, Object> params, GoPaymentPresenter goPaymentPresenter);

        /**
         * 冻结金额
         */
        void userFreezeAgain(Map<String, Object> params, GoPaymentPresenter goPaymentPresenter);

        /**
         * 修改用户地址
         */
        void userOrderAddressModify(Map<String, Object> params, GoPaymentPresenter goPaymentPresenter);

        /**
         * 设置订单状态
         */
        void setUserOrderStatus(Map<String, Object> params, GoPaymentPresenter goPaymentPresenter);

        /**
         * 根据订单号查询订单
         */
        void queryUserOrderByOrderId(Map<String, Object> params, GoPaymentPresenter goPaymentPresenter);

        /**
         * 买断申请（All-new品牌机专用）
         */
        void userModifySettlementApply(Map<String, Object> params, GoPaymentPresenter goPaymentPresenter);

        /**
         * 客户提交申请（后台结算，后台处理审批结果）
         */
        void userPaySettlement(Map<String, Object> params, GoPaymentPresenter goPaymentPresenter);

        /**
         * 确认收货
         */
        void confirmReceipt(Map<String, Object> params, GoPaymentPresenter goPaymentPresenter);
    }

    /**
     * Request methods and result callbacks sit side by side; the callbacks are declared here so a
     * Model holding this presenter can invoke them.
     */
    interface Presenter extends BaseContract.IBasePresenter {
        /**
         * 查询用户是否身份认证成功
         */
        void queryUserCertify(Map<String, Object> params);

        /**
         * Same signature as View.onQueryUserCertifyResult, so the certification bean can be
         * forwarded as is.
         */
        void onQueryUserCertifyResult(QueryUserCertifyBean queryUserCertifyBean);

        /**
         * 获取刷脸初始化
         */
        void queryFaceAuthInitAsync(Map<String, Object> params);

        /**
         * Unlike the other callbacks, the face-auth initialisation result arrives as a plain
         * String, not a bean, so any parsing is left to whoever receives it.
         */
        void onQueryFaceAuthInitAsyncResult(String s);

        /**
         * 获取人脸验证URL
         */
        void getFaceAuthCertifyUrl(Map<String, Object> params);

        void onGetFaceAuthCertifyUrlResult(GetFaceAuthCertifyUrlBean getFaceAuthCertifyUrlBean);

        /**
         * 冻结金额
         */
        void userFreezeAgain(Map<String, Object> params);

        /**
         * The freeze result reuses SubmitOrderBean rather than a type of its own, so a change to
         * that bean also changes what this callback receives.
         */
        void onUserFreezeAgainResult(SubmitOrderBean userFreezeAgainBean);

        /**
         * 修改用户地址
         */
        void userOrderAddressModify(Map<String, Object> params);

        void onUserOrderAddressModifyResult(UserOrderAddressModifyBean userOrderAddressModifyBean);

        /**
         * 设置订单状态
         */
        void setUserOrderStatus(Map<String, Object> params);

        /**
         * Order-status results are typed CancelUserOrderBean, the same type MineOrderContract uses
         * for its setUserOrderStatus callback.
         */
        void onSetUserOrderStatusResult(CancelUserOrderBean setUserOrderStatusBean);

        /**
         * 根据订单号查询订单
         */
        void queryUserOrderByOrderId(Map<String, Object> params);

        /**
         * Only this contract has the single-order lookup; MineOrderContract, which otherwise
         * shares these requests, fetches a list instead.
         */
        void onQueryUserOrderByOrderIdResult(QueryUserOrderByOrderIdBean queryUserOrderByOrderIdBean);

        /**
         * 买断申请（All-new品牌机专用）
         */
        void userModifySettlementApply(Map<String, Object> params);

        void onUserModifySettlementApplyResult(UserModifySettlmentApplyBean userModifySettlmentApplyBean);

        /**
         * 客户提交申请（后台结算，后台处理审批结果）
         */
        void userPaySettlement(Map<String, Object> params);

        void onUserPaySettlementResult(UserPaySettlementBean userPaySettlementBean);

        /**
         * 确认收货
         */
        void confirmReceipt(Map<String, Object> params);

        void onConfirmReceiptResult(ConfirmReceiptBean confirmReceiptBean);

        /**
         * Takes an RxJava Disposable; calling dispose on it later cancels the subscription whose
         * result is no longer wanted. Neither View nor Model declares this method.
         */
        void onDisposable(Disposable disposable);
    }
}
