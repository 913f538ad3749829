/*
 * Sends each order and payment request of the payment screen through HttpManager and reports the
 * reply to the GoPaymentPresenter passed in with it. Most methods serialize their map to a JSON
 * body; queryFaceAuthInitAsync passes the map unchanged and gets back a raw String. Every request
 * is subscribed on RxJava's IO scheduler and observed on the Android main thread. Each
 * ApiSubscriber forwards its hooks to the presenter in a fixed way: a typed result method followed
 * by onPSuccess, onPFail with the Throwable, onPStart, and onDisposable with the subscription
 * handle.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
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
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.GoPaymentPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Declares no fields. Every method takes the presenter as an argument and captures it in its own
 * anonymous ApiSubscriber, so replies go to the presenter given for that call, even when different
 * calls use different presenters.
 */
public class GoPaymentModel extends BaseModule implements GoPaymentContract.Model {

    @Override
    public void queryUserOrderByOrderId(Map<String, Object> map, final GoPaymentPresenter presenter) {
        // Gson writes the map as a JSON object, so a map holding orderId 12 becomes
        // {"orderId":12}, with keys in the map's own iteration order. A null map would serialize
        // to the text null, not to an empty object. The media type tells the server to read the
        // body as UTF-8 JSON.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // subscribeOn runs the request on the IO pool and observeOn delivers the results on the
        // main thread, so the presenter callbacks may touch views. The method returns at once and
        // gives its caller nothing; results arrive only through the presenter.
        HttpManager.getInstance().queryUserOrderByOrderId(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryUserOrderByOrderIdBean>() {
                    @Override
                    public void onSuccess(QueryUserOrderByOrderIdBean queryUserOrderByOrderIdBean) {
                        // The typed result is delivered before onPSuccess, so the presenter
                        // already holds the order bean when it runs its general success step.
                        presenter.onQueryUserOrderByOrderIdResult(queryUserOrderByOrderIdBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // On failure neither the result method nor onPSuccess is called; the
                        // presenter receives only the Throwable.
                        presenter.onPFail(t);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        // Only the presenter holds the Disposable. This method keeps no reference
                        // to the subscription, so it cannot cancel the request itself.
                        presenter.onDisposable(disposable);
                    }
                });
    }

    @Override
    public void userFreezeAgain(Map<String, Object> map, final GoPaymentPresenter presenter) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The reply is read as a SubmitOrderBean. The callback order is the same as in
        // queryUserOrderByOrderId.
        HttpManager.getInstance().userFreezeAgain(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<SubmitOrderBean>() {
                    @Override
                    public void onSuccess(SubmitOrderBean submitOrderBean) {
                        presenter.onUserFreezeAgainResult(submitOrderBean);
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

    @Override
    public void userOrderAddressModify(Map<String, Object> map, final GoPaymentPresenter presenter) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The JSON body is built the same way as for the order query; only the endpoint and the
        // UserOrderAddressModifyBean reply type differ.
        HttpManager.getInstance().userOrderAddressModify(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserOrderAddressModifyBean>() {
                    @Override
                    public void onSuccess(UserOrderAddressModifyBean userOrderAddressModifyBean) {
                        presenter.onUserOrderAddressModifyResult(userOrderAddressModifyBean);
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

    @Override
    public void confirmReceipt(Map<String, Object> map, final GoPaymentPresenter presenter) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The reply arrives as a ConfirmReceiptBean and reaches onConfirmReceiptResult before
        // onPSuccess.
        HttpManager.getInstance().confirmReceipt(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ConfirmReceiptBean>() {
                    @Override
                    public void onSuccess(ConfirmReceiptBean confirmReceiptBean) {
                        presenter.onConfirmReceiptResult(confirmReceiptBean);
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

    @Override
    public void getFaceAuthCertifyUrl(Map<String, Object> map, final GoPaymentPresenter presenter) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The reply bean goes to onGetFaceAuthCertifyUrlResult. This method does not read the
        // bean's contents; the presenter does that.
        HttpManager.getInstance().getFaceAuthCertifyUrl(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GetFaceAuthCertifyUrlBean>() {
                    @Override
                    public void onSuccess(GetFaceAuthCertifyUrlBean getFaceAuthCertifyUrlBean) {
                        presenter.onGetFaceAuthCertifyUrlResult(getFaceAuthCertifyUrlBean);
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

    @Override
    public void queryUserCertify(Map<String, Object> map, final GoPaymentPresenter presenter) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // Same JSON-body pattern; the reply is a QueryUserCertifyBean.
        HttpManager.getInstance().queryUserCertify(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryUserCertifyBean>() {
                    @Override
                    public void onSuccess(QueryUserCertifyBean queryUserCertifyBean) {
                        presenter.onQueryUserCertifyResult(queryUserCertifyBean);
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

    @Override
    public void queryFaceAuthInitAsync(Map<String, Object> map, final GoPaymentPresenter presenter) {
        // Unlike the other calls here, this one builds no JSON body. The map goes to HttpManager
        // unchanged, so how its entries reach the server is decided there. The reply is typed as a
        // plain String rather than a bean.
        HttpManager.getInstance().queryFaceAuthInitAsync(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The String is passed on unparsed, so any decoding of it is left to the
                        // presenter.
                        presenter.onQueryFaceAuthInitAsyncResult(s);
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

    @Override
    public void setUserOrderStatus(Map<String, Object> map, final GoPaymentPresenter presenter) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The status change is posted as JSON, and its reply is typed as CancelUserOrderBean.
        HttpManager.getInstance().setUserOrderStatus(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CancelUserOrderBean>() {
                    @Override
                    public void onSuccess(CancelUserOrderBean cancelUserOrderBean) {
                        presenter.onSetUserOrderStatusResult(cancelUserOrderBean);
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

    @Override
    public void userModifySettlementApply(Map<String, Object> map, final GoPaymentPresenter presenter) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The reply type is spelled UserModifySettlmentApplyBean while the method is
        // userModifySettlementApply; both names are used exactly as they are declared.
        HttpManager.getInstance().userModifySettlementApply(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserModifySettlmentApplyBean>() {
                    @Override
                    public void onSuccess(UserModifySettlmentApplyBean userModifySettlmentApplyBean) {
                        presenter.onUserModifySettlementApplyResult(userModifySettlmentApplyBean);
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

    @Override
    public void userPaySettlement(Map<String, Object> map, final GoPaymentPresenter presenter) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The last call follows the same pattern: a JSON body, then a UserPaySettlementBean passed
        // to onUserPaySettlementResult before onPSuccess.
        HttpManager.getInstance().userPaySettlement(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserPaySettlementBean>() {
                    @Override
                    public void onSuccess(UserPaySettlementBean userPaySettlementBean) {
                        presenter.onUserPaySettlementResult(userPaySettlementBean);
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
