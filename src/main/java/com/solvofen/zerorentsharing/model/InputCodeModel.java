/*
 * Sends the verification-code request and two login requests through HttpManager and delivers the
 * replies to an InputCodePresenter on the Android main thread. The code request passes its map
 * unchanged. Both logins serialize their map to a JSON body and share one subscriber through
 * subscribeLogin, so a change to how a login reply is reported applies to both.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.GetCodeBean;
import com.solvofen.zerorentsharing.bean.LoginBean;
import com.solvofen.zerorentsharing.contract.InputCodeContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.InputCodePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model for the code entry and password screens. It requests a verification code and logs in with
 * it or with a password. The calls report onPStart, then either the result followed by onPSuccess, or onPFail only.
 */
public class InputCodeModel extends BaseModule implements InputCodeContract.Model {

    @Override
    public void getVerifyCode(Map<String, Object> map, final InputCodePresenter presenter) {
        // The map is handed to HttpManager as-is rather than wrapped in a JSON body, so how it is
        // encoded is decided by that call.
        HttpManager.getInstance().getVerifyCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<GetCodeBean>() {
            @Override
            public void onSuccess(GetCodeBean getCodeBean) {
                presenter.onGetVerifyCodeResult(getCodeBean);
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
    public void verifyCodeLogin(Map<String, Object> map, final InputCodePresenter presenter) {
        // Gson turns the map into a UTF-8 JSON object; a null map would be sent as the text null.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        subscribeLogin(HttpManager.getInstance().verifyCodeLogin(body), presenter);
    }

    @Override
    public void login(Map<String, Object> map, final InputCodePresenter presenter) {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The password login uses the same subscriber as the code login.
        subscribeLogin(HttpManager.getInstance().login(body), presenter);
    }

    /** Both logins answer a LoginBean and report the same way. */
    private void subscribeLogin(Observable<LoginBean> call, final InputCodePresenter presenter) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                // Replies to the password login also arrive through onVerifyCodeLoginResult, so
                // the presenter cannot tell from this callback which of the two logins produced
                // the LoginBean.
                presenter.onVerifyCodeLoginResult(loginBean);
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
