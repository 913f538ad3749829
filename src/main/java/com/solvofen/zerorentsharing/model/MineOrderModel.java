/*
 * Sends the requests behind the user's order list and its follow-up actions (address change,
 * receipt, face certification, order status, settlement payment) and reports each outcome to the
 * MineOrderPresenter passed in with the call. Every method takes the same path: it builds a
 * request from the map, gets an Observable from the HttpManager singleton, runs the request on the
 * RxJava io scheduler and delivers the callbacks on the Android main thread. Nine methods turn the
 * map into a UTF-8 JSON body with Gson, and queryFaceAuthInitAsync hands the map over unchanged. A
 * reply goes to a matching presenter result method followed by onPSuccess, and an error goes to
 * onPFail alone. The model keeps no state between calls.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.CancelUserOrderBean;
import com.solvofen.zerorentsharing.bean.ConfirmReceiptBean;
import com.solvofen.zerorentsharing.bean.GetFaceAuthCertifyUrlBean;
import com.solvofen.zerorentsharing.bean.QueryMineOrderListBean;
import com.solvofen.zerorentsharing.bean.QueryUserCertifyBean;
import com.solvofen.zerorentsharing.bean.SubmitOrderBean;
import com.solvofen.zerorentsharing.bean.UserModifySettlmentApplyBean;
import com.solvofen.zerorentsharing.bean.UserOrderAddressModifyBean;
import com.solvofen.zerorentsharing.bean.UserPaySettlementBean;
import com.solvofen.zerorentsharing.contract.MineOrderContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.MineOrderPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Has no fields, so one instance can serve any number of overlapping calls. The presenter is not
 * stored. Each anonymous ApiSubscriber captures it instead, so the presenter must stay usable
 * until that request's callbacks have fired or its Disposable has been disposed.
 */
public class MineOrderModel extends BaseModule implements MineOrderContract.Model {


    /**
     * Fetches the order list. The JSON body holds exactly the keys the presenter put in the map,
     * and this method adds no defaults or paging of its own.
     */
    @Override
    public void queryMineOrderList(Map<String, Object> map, MineOrderPresenter presenter) {
        // Gson writes the map as one JSON object, so a map holding orderId = 7 becomes the body
        // {"orderId":7}. The media type marks the bytes as UTF-8 JSON. For a HashMap, the key
        // order in the body follows the map's iteration order, which is unspecified.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // subscribeOn(io) moves the HTTP work off the calling thread, and observeOn(mainThread)
        // brings every callback below back to the main thread. Without observeOn, the presenter
        // would be called on an io thread.
        HttpManager.getInstance().queryMineOrderList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryMineOrderListBean>() {
                    @Override
                    public void onSuccess(QueryMineOrderListBean queryMineOrderListBean) {
                        // The bean is delivered before onPSuccess, so anything the presenter does
                        // in onPSuccess already sees the new data.
                        presenter.onQueryMineOrderListResult(queryMineOrderListBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure skips both the result method and onPSuccess, so the presenter
                        // learns of the error only through this Throwable.
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        // Only the presenter receives the Disposable, because the model keeps no
                        // reference to it. The presenter is therefore the only place that can
                        // cancel this request.
                        presenter.onDisposable(disposable);
                    }
                });
    }

    /**
     * Uses the same JSON-body path as queryMineOrderList. Only the endpoint, the SubmitOrderBean
     * reply type and the result callback differ.
     */
    @Override
    public void userFreezeAgain(Map<String, Object> map, MineOrderPresenter presenter) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().userFreezeAgain(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<SubmitOrderBean>() {
                    @Override
                    public void onSuccess(SubmitOrderBean submitOrderBean) {
                        // The result method runs only when the request succeeds, so
                        // onUserFreezeAgainResult never sees a null bean caused by a network
                        // error.
                        presenter.onUserFreezeAgainResult(submitOrderBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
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

    /**
     * Sends the map as the JSON body for the address change and returns the parsed
     * UserOrderAddressModifyBean through onUserOrderAddressModifyResult, then onPSuccess.
     */
    @Override
    public void userOrderAddressModify(Map<String, Object> map, MineOrderPresenter presenter) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().userOrderAddressModify(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserOrderAddressModifyBean>() {
                    @Override
                    public void onSuccess(UserOrderAddressModifyBean userOrderAddressModifyBean) {
                        presenter.onUserOrderAddressModifyResult(userOrderAddressModifyBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed address change is reported here, and
                        // onUserOrderAddressModifyResult is not called.
                        presenter.onPFail(e);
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

    /**
     * Uses the JSON-body path and delivers the ConfirmReceiptBean to onConfirmReceiptResult before
     * onPSuccess.
     */
    @Override
    public void confirmReceipt(Map<String, Object> map, MineOrderPresenter presenter) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().confirmReceipt(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ConfirmReceiptBean>() {
                    @Override
                    public void onSuccess(ConfirmReceiptBean confirmReceiptBean) {
                        presenter.onConfirmReceiptResult(confirmReceiptBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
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

    /**
     * Requests the face-certification URL with the map as the JSON body. The reply bean is passed
     * on as received, and any URL inside it is read by the presenter, not here.
     */
    @Override
    public void getFaceAuthCertifyUrl(Map<String, Object> map, MineOrderPresenter presenter) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().getFaceAuthCertifyUrl(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GetFaceAuthCertifyUrlBean>() {
                    @Override
                    public void onSuccess(GetFaceAuthCertifyUrlBean getFaceAuthCertifyUrlBean) {
                        presenter.onGetFaceAuthCertifyUrlResult(getFaceAuthCertifyUrlBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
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

    /**
     * Queries the user's certification state with the map as the JSON body, and reports it through
     * onQueryUserCertifyResult followed by onPSuccess.
     */
    @Override
    public void queryUserCertify(Map<String, Object> map, MineOrderPresenter presenter) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().queryUserCertify(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryUserCertifyBean>() {
                    @Override
                    public void onSuccess(QueryUserCertifyBean queryUserCertifyBean) {
                        presenter.onQueryUserCertifyResult(queryUserCertifyBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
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

    /**
     * This is the only method in this class that does not serialize the map. HttpManager receives
     * it directly, and the reply arrives as a raw String rather than a bean, so any parsing is
     * left to onQueryFaceAuthInitAsyncResult.
     */
    @Override
    public void queryFaceAuthInitAsync(Map<String, Object> map, MineOrderPresenter presenter) {
        HttpManager.getInstance().queryFaceAuthInitAsync(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The String is forwarded untouched, and no parsing or empty-string check
                        // happens here.
                        presenter.onQueryFaceAuthInitAsyncResult(s);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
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

    /**
     * The status to set comes only from the map's entries, and this method adds none. The reply is
     * typed as CancelUserOrderBean and reaches onSetUserOrderStatusResult.
     */
    @Override
    public void setUserOrderStatus(Map<String, Object> map, MineOrderPresenter presenter) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().setUserOrderStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CancelUserOrderBean>() {
                    @Override
                    public void onSuccess(CancelUserOrderBean cancelUserOrderBean) {
                        presenter.onSetUserOrderStatusResult(cancelUserOrderBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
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

    /**
     * Uses the JSON-body path. The UserModifySettlmentApplyBean reply goes to
     * onUserModifySettlementApplyResult.
     */
    @Override
    public void userModifySettlementApply(Map<String, Object> map, MineOrderPresenter presenter) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().userModifySettlementApply(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserModifySettlmentApplyBean>() {
                    @Override
                    public void onSuccess(UserModifySettlmentApplyBean userModifySettlmentApplyBeans) {
                        presenter.onUserModifySettlementApplyResult(userModifySettlmentApplyBeans);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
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

    /**
     * Submits the settlement payment with the map as the JSON body. On success, the
     * UserPaySettlementBean reaches onUserPaySettlementResult before onPSuccess.
     */
    @Override
    public void userPaySettlement(Map<String, Object> map, MineOrderPresenter presenter) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().userPaySettlement(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserPaySettlementBean>() {
                    @Override
                    public void onSuccess(UserPaySettlementBean userPaySettlementBean) {
                        presenter.onUserPaySettlementResult(userPaySettlementBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed payment reaches only onPFail, so the presenter must not expect
                        // onUserPaySettlementResult on that path.
                        presenter.onPFail(e);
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
