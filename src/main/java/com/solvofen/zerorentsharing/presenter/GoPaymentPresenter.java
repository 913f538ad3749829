/*
 * Connects the payment and order-handling screen to its model: each request method hands its
 * parameter map and this presenter to the inherited module, and each on...Result method passes the
 * returned bean straight to the view. The requests cover order lookup, re-freezing, address
 * change, receipt confirmation, face-auth setup, certification checks, order status, and
 * settlement application and payment. Nothing is transformed or validated here. The presenter
 * routes calls, keeps the latest Disposable and relays start, failure and success signals to the
 * view.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.CancelUserOrderBean;
import com.solvofen.zerorentsharing.bean.ConfirmReceiptBean;
import com.solvofen.zerorentsharing.bean.GetFaceAuthCertifyUrlBean;
import com.solvofen.zerorentsharing.bean.QueryUserCertifyBean;
import com.solvofen.zerorentsharing.bean.QueryUserOrderByOrderIdBean;
import com.solvofen.zerorentsharing.bean.SubmitOrderBean;
import com.solvofen.zerorentsharing.bean.UserModifySettlmentApplyBean;
import com.solvofen.zerorentsharing.bean.UserOrderAddressModifyBean;
import com.solvofen.zerorentsharing.bean.UserPaySettlementBean;
import com.solvofen.zerorentsharing.contract.GoPaymentContract;
import com.solvofen.zerorentsharing.model.GoPaymentModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class GoPaymentPresenter extends BasePresenter<GoPaymentModel, GoPaymentContract.View> implements GoPaymentContract.Presenter {
    /**
     * Set only by the constructor; every result and status method dereferences it, so it must be
     * non-null by the time the model reports back.
     */
    GoPaymentContract.View view;
    Context context;
    /**
     * Holds just one subscription: each onDisposable call overwrites whatever was stored before.
     */
    Disposable disposable;

    /**
     * Stores the context and view only; module is inherited and not assigned here, yet every
     * request method dereferences it, so it has to be set before the first request.
     */
    public GoPaymentPresenter(Context context, GoPaymentContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryUserOrderByOrderId(Map<String, Object> map) {
        // The same map reference is passed on without being read or copied, together with this
        // presenter as the receiver for the reply.
        module.queryUserOrderByOrderId(map,this);
    }

    @Override
    public void onQueryUserOrderByOrderIdResult(QueryUserOrderByOrderIdBean bean) {
        // No null check: a null bean reaches the view unchanged, as in every result method here.
        view.onQueryUserOrderByOrderIdResult(bean);
    }

    @Override
    public void userFreezeAgain(Map<String, Object> map) {
        module.userFreezeAgain(map,this);
    }

    @Override
    public void onUserFreezeAgainResult(SubmitOrderBean bean) {
        view.onUserFreezeAgainResult(bean);
    }

    @Override
    public void userOrderAddressModify(Map<String, Object> map) {
        module.userOrderAddressModify(map,this);
    }

    @Override
    public void onUserOrderAddressModifyResult(UserOrderAddressModifyBean bean) {
        view.onUserOrderAddressModifyResult(bean);
    }

    @Override
    public void confirmReceipt(Map<String, Object> map) {
        module.confirmReceipt(map,this);
    }

    @Override
    public void onConfirmReceiptResult(ConfirmReceiptBean bean) {
        view.onConfirmReceiptResult(bean);
    }

    @Override
    public void getFaceAuthCertifyUrl(Map<String, Object> map) {
        module.getFaceAuthCertifyUrl(map,this);
    }

    @Override
    public void onGetFaceAuthCertifyUrlResult(GetFaceAuthCertifyUrlBean bean) {
        view.onGetFaceAuthCertifyUrlResult(bean);
    }

    @Override
    public void queryUserCertify(Map<String, Object> map) {
        module.queryUserCertify(map,this);
    }

    @Override
    public void onQueryUserCertifyResult(QueryUserCertifyBean bean) {
        view.onQueryUserCertifyResult(bean);
    }

    @Override
    public void queryFaceAuthInitAsync(Map<String, Object> map) {
        module.queryFaceAuthInitAsync(map,this);
    }

    @Override
    public void onQueryFaceAuthInitAsyncResult(String faceAuthUrl) {
        // Unlike the other replies, this one carries a plain String rather than a bean, forwarded
        // as is.
        view.onQueryFaceAuthInitAsyncResult(faceAuthUrl);
    }

    @Override
    public void setUserOrderStatus(Map<String, Object> map) {
        module.setUserOrderStatus(map,this);
    }

    @Override
    public void onSetUserOrderStatusResult(CancelUserOrderBean bean) {
        view.onSetUserOrderStatusResult(bean);
    }

    @Override
    public void userModifySettlementApply(Map<String, Object> map) {
        module.userModifySettlementApply(map,this);
    }

    @Override
    public void onUserModifySettlementApplyResult(UserModifySettlmentApplyBean bean) {
        view.onUserModifySettlementApplyResult(bean);
    }

    @Override
    public void userPaySettlement(Map<String, Object> map) {
        module.userPaySettlement(map,this);
    }

    @Override
    public void onUserPaySettlementResult(UserPaySettlementBean bean) {
        view.onUserPaySettlementResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onPStart() {
        // Status signals map one-to-one: onPStart to onStartLoading, onPFail to onFail with the
        // same Throwable, onPSuccess to onSuccess.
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
