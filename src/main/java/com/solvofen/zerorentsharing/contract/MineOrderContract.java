/*
 * Declares the MVP roles for the user's order list and the actions taken on its orders. It shares
 * nine requests with GoPaymentContract under the same names and bean types, drops the single-order
 * lookup, and adds queryMineOrderList; its Model methods take the concrete MineOrderPresenter
 * instead. Each request runs from a Presenter method with a parameter map, to the void Model
 * method given that presenter, to an on...Result callback declared on both Presenter and View.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.CancelUserOrderBean;
import com.solvofen.zerorentsharing.bean.ConfirmReceiptBean;
import com.solvofen.zerorentsharing.bean.GetFaceAuthCertifyUrlBean;
import com.solvofen.zerorentsharing.bean.QueryMineOrderListBean;
import com.solvofen.zerorentsharing.bean.QueryUserCertifyBean;
import com.solvofen.zerorentsharing.bean.SubmitOrderBean;
import com.solvofen.zerorentsharing.bean.UserModifySettlmentApplyBean;
import com.solvofen.zerorentsharing.bean.UserOrderAddressModifyBean;
import com.solvofen.zerorentsharing.bean.UserPaySettlementBean;
import com.solvofen.zerorentsharing.presenter.MineOrderPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface MineOrderContract {
    /**
     * Apart from onQueryMineOrderListResult, every callback matches a GoPaymentContract.View
     * method by name and type, so one handler body can serve both screens.
     */
    interface View extends BaseContract.IBaseView {
        /**
         * 查询订单列表
         */
        void onQueryMineOrderListResult(QueryMineOrderListBean queryMineOrderListBean);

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
     * Each method is typed to MineOrderPresenter, so results go to that class even for the nine
     * requests shared with GoPaymentContract.
     */
    interface Model extends BaseContract.IBaseModule {
        /**
         * 查询订单列表
         */
        void queryMineOrderList(Map<String, Object> params, MineOrderPresenter mineOrderPresenter);

        /**
         * 查询用户是否身份认证成功
         */
        void queryUserCertify(Map<String, Object> params, MineOrderPresenter mineOrderPresenter);

        /**
         * 获取刷脸初始化
         */
        void queryFaceAuthInitAsync(Map<String, Object> params, MineOrderPresenter mineOrderPresenter);


        /**
         * 获取人脸验证URL
         */
        void getFaceAuthCertifyUrl(Map<String, Object> params, MineOrderPresenter mineOrderPresenter);


        /**
         * 冻结金额
         */
        void userFreezeAgain(Map<String, Object> params, MineOrderPresenter mineOrderPresenter);


        /**
         * 修改用户地址
         */
        void userOrderAddressModify(Map<String, Object> params, MineOrderPresenter mineOrderPresenter);


        /**
         * 设置订单状态
         */
        void setUserOrderStatus(Map<String, Object> params, MineOrderPresenter mineOrderPresenter);


        /**
         * 买断申请（All-new品牌机专用）
         */
        void userModifySettlementApply(Map<String, Object> params, MineOrderPresenter mineOrderPresenter);


        /**
         * 客户提交申请（后台结算，后台处理审批结果）
         */
        void userPaySettlement(Map<String, Object> params, MineOrderPresenter mineOrderPresenter);


        /**
         * 确认收货
         */
        void confirmReceipt(Map<String, Object> params, MineOrderPresenter mineOrderPresenter);

    }

    /**
     * Requests and their result callbacks alternate here; the callbacks are public interface
     * methods so a Model holding this presenter can call them.
     */
    interface Presenter extends BaseContract.IBasePresenter {
        /**
         * 查询订单列表
         */
        void queryMineOrderList(Map<String, Object> params);

        /**
         * Receives the order-list page; the one callback with no counterpart in GoPaymentContract.
         */
        void onQueryMineOrderListResult(QueryMineOrderListBean queryMineOrderListBean);

        /**
         * 查询用户是否身份认证成功
         */
        void queryUserCertify(Map<String, Object> params);

        /**
         * Certification result, passed with the QueryUserCertifyBean the View method also takes.
         */
        void onQueryUserCertifyResult(QueryUserCertifyBean queryUserCertifyBean);


        /**
         * 获取刷脸初始化
         */
        void queryFaceAuthInitAsync(Map<String, Object> params);

        /**
         * The face-auth initialisation result comes as a raw String here as well, not a bean.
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
         * As in GoPaymentContract, the freeze result is a SubmitOrderBean.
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
         * A status change answers with CancelUserOrderBean, whichever status was requested.
         */
        void onSetUserOrderStatusResult(CancelUserOrderBean setUserOrderStatusBean);


        /**
         * 买断申请（All-new品牌机专用）
         */
        void userModifySettlementApply(Map<String, Object> params);

        /**
         * Buyout result, typed UserModifySettlmentApplyBean like the GoPaymentContract callback.
         */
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

        /**
         * Receives the receipt confirmation as ConfirmReceiptBean, the same type GoPaymentContract
         * delivers.
         */
        void onConfirmReceiptResult(ConfirmReceiptBean confirmReceiptBean);

        /**
         * Receives the RxJava Disposable of a running call; disposing it cancels that
         * subscription.
         */
        void onDisposable(Disposable disposable);
    }
}
