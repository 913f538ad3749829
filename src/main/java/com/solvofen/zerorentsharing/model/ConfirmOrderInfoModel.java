/*
 * Backs order confirmation with seven independent requests: last user address, a DTO list query,
 * real-name info by uid, order submission, a face-auth certify URL, a user certify query and
 * face-auth init. Each call goes through the HttpManager singleton on the RxJava IO scheduler,
 * with callbacks on the Android main thread. Success feeds a matching presenter result method and
 * then onPSuccess; an error goes to onPFail. Request data comes in three forms: a map passed
 * unchanged, a map serialized to JSON by Gson, or a ready-made JSON string. The model keeps no
 * state, so any ordering between these calls is left to the presenter.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.CommitUserSubmitOrderBean;
import com.solvofen.zerorentsharing.bean.GetFaceAuthCertifyUrlBean;
import com.solvofen.zerorentsharing.bean.GetLastUserAddressBean;
import com.solvofen.zerorentsharing.bean.QueryDtoInfoListBean;
import com.solvofen.zerorentsharing.bean.QueryRealNameAuthInfoBean;
import com.solvofen.zerorentsharing.bean.QueryUserCertifyBean;
import com.solvofen.zerorentsharing.contract.ConfirmOrderInfoContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.ConfirmOrderInfoPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ConfirmOrderInfoModel extends BaseModule implements ConfirmOrderInfoContract.Model {
    @Override
    public void getLastUserAddress(Map<String, Object> map, ConfirmOrderInfoPresenter presenter) {
        // The map is passed to HttpManager unchanged rather than turned into a JSON body.
        HttpManager.getInstance().getLastUserAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GetLastUserAddressBean>() {
                    @Override
                    public void onSuccess(GetLastUserAddressBean getLastUserAddressBean) {
                        // The address bean is handed over before onPSuccess, so the presenter
                        // already has it when success is signalled.
                        presenter.onGetLastUserAddressResult(getLastUserAddressBean);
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
                    public void onDisposable(Disposable d) {
                        presenter.onDisposable(d);
                    }
                });
    }

    @Override
    public void queryDtoList(String s, ConfirmOrderInfoPresenter presenter) {
        // The caller supplies the JSON text itself. It is wrapped as-is in a UTF-8 body, with no
        // serialization or validation here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        HttpManager.getInstance().queryDtoList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryDtoInfoListBean>() {
                    @Override
                    public void onSuccess(QueryDtoInfoListBean queryDtoInfoListBean) {
                        presenter.onQueryDtoListResult(queryDtoInfoListBean);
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
                    public void onDisposable(Disposable d) {
                        presenter.onDisposable(d);
                    }
                });
    }

    @Override
    public void getByUid(Map<String, Object> map, ConfirmOrderInfoPresenter presenter) {
        // As in getLastUserAddress, the map goes to HttpManager unchanged.
        HttpManager.getInstance().getByUid(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryRealNameAuthInfoBean>() {
                    @Override
                    public void onSuccess(QueryRealNameAuthInfoBean queryRealNameAuthInfoBean) {
                        // The real-name info bean is delivered through onGetByUiResult, the
                        // presenter callback that pairs with getByUid.
                        presenter.onGetByUiResult(queryRealNameAuthInfoBean);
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
                    public void onDisposable(Disposable d) {
                        presenter.onDisposable(d);
                    }
                });
    }

    @Override
    public void submitOrder(String s, ConfirmOrderInfoPresenter presenter) {
        // As in queryDtoList, the order JSON is built by the caller and sent exactly as given.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        HttpManager.getInstance().submitOrder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CommitUserSubmitOrderBean>() {
                    @Override
                    public void onSuccess(CommitUserSubmitOrderBean commitUserSubmitOrderBean) {
                        // The submit result reaches the presenter before onPSuccess. A failure
                        // reported through onFailure calls only onPFail, so onSubmitOrderResult
                        // does not run for it.
                        presenter.onSubmitOrderResult(commitUserSubmitOrderBean);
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
                    public void onDisposable(Disposable d) {
                        presenter.onDisposable(d);
                    }
                });
    }

    @Override
    public void getFaceAuthCertifyUrl(Map<String, Object> map, ConfirmOrderInfoPresenter presenter) {
        // Here the map is serialized with Gson. Each entry becomes a JSON field, so key "x" with
        // value 1 gives {"x":1}, and an empty map sends {}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().getFaceAuthCertifyUrl(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GetFaceAuthCertifyUrlBean>() {
                    @Override
                    public void onSuccess(GetFaceAuthCertifyUrlBean getFaceAuthCertifyUrlBean) {
                        // The certify URL bean goes to the presenter before onPSuccess.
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
                    public void onDisposable(Disposable d) {
                        presenter.onDisposable(d);
                    }
                });
    }

    @Override
    public void queryUserCertify(Map<String, Object> map, ConfirmOrderInfoPresenter presenter) {
        // The body is built the same way as in getFaceAuthCertifyUrl: the map is turned into a
        // UTF-8 JSON object by Gson.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().queryUserCertify(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void onDisposable(Disposable d) {
                        presenter.onDisposable(d);
                    }
                });
    }

    @Override
    public void queryFaceAuthInitAsync(Map<String, Object> map, ConfirmOrderInfoPresenter presenter) {
        // The map is passed unchanged, and the response is typed as a plain String. No bean
        // mapping happens here, and the presenter receives the raw text.
        HttpManager.getInstance().queryFaceAuthInitAsync(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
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
                    public void onDisposable(Disposable d) {
                        // The presenter collects this request's Disposable like all the others, so
                        // it alone can cancel the call; the model keeps no reference.
                        presenter.onDisposable(d);
                    }
                });
    }
}
