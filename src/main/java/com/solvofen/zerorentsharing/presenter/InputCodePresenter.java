/*
 * Routes the verification-code login screen's requests to its model and returns replies to the
 * view. getVerifyCode, verifyCodeLogin and login each pass their map and this presenter to the
 * inherited module, while the result and status methods forward unchanged to the view.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.GetCodeBean;
import com.solvofen.zerorentsharing.bean.LoginBean;
import com.solvofen.zerorentsharing.contract.InputCodeContract;
import com.solvofen.zerorentsharing.model.InputCodeModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class InputCodePresenter extends BasePresenter<InputCodeModel, InputCodeContract.View> implements InputCodeContract.Presenter {
    InputCodeContract.View view;
    Context context;
    Disposable disposable;

    /**
     * The inherited module is not assigned here, but each request method dereferences it.
     */
    public InputCodePresenter(Context context, InputCodeContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getVerifyCode(Map<String, Object> map) {
        module.getVerifyCode(map,this);
    }

    @Override
    public void onGetVerifyCodeResult(GetCodeBean bean) {
        view.onGetVerifyCodeResult(bean);
    }

    /**
     * The only method in this class that accepts a LoginBean; it is handed to the view without
     * checks.
     */
    @Override
    public void onVerifyCodeLoginResult(LoginBean bean) {
        view.onVerifyCodeLoginResult(bean);
    }

    @Override
    public void verifyCodeLogin(Map<String, Object> map) {
        module.verifyCodeLogin(map,this);
    }

    @Override
    public void login(Map<String, Object> map) {
        module.login(map,this);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Only the latest Disposable is kept; a later call replaces the earlier one.
        this.disposable = disposable;
    }

    @Override
    public void onPStart() {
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
