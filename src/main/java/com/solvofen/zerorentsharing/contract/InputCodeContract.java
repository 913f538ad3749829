package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.GetCodeBean;
import com.solvofen.zerorentsharing.bean.LoginBean;
import com.solvofen.zerorentsharing.presenter.InputCodePresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Contract for login: fetching a verification code, then logging in with it, or logging in with a
 * password. The Model reports to the concrete InputCodePresenter.
 */
public interface InputCodeContract {

    interface View extends BaseContract.IBaseView {
        /**
         * 获取验证码结果回调
         */
        void onGetVerifyCodeResult(GetCodeBean getCodeBean);

        /**
         * 登录结果回调
         */
        void onVerifyCodeLoginResult(LoginBean loginBean);
    }

    interface Model extends BaseContract.IBaseModule {

        /**
         * 获取验证码
         */
        void getVerifyCode(Map<String, Object> params, InputCodePresenter inputCodePresenter);

        /**
         * 登录
         */
        void verifyCodeLogin(Map<String, Object> params, InputCodePresenter inputCodePresenter);

        /**
         * 密码登录
         */
        void login(Map<String, Object> params, InputCodePresenter inputCodePresenter);
    }

    interface Presenter extends BaseContract.IBasePresenter {
        /**
         * 获取验证码
         */
        void getVerifyCode(Map<String, Object> params);

        void onGetVerifyCodeResult(GetCodeBean getCodeBean);

        /**
         * 登录
         */
        void verifyCodeLogin(Map<String, Object> params);

        /**
         * 密码登录，结果同样回到 onVerifyCodeLoginResult
         */
        void login(Map<String, Object> params);

        void onVerifyCodeLoginResult(LoginBean loginBean);

        /**
         * Takes the RxJava Disposable of a running request. Disposing it ends that subscription.
         */
        void onDisposable(Disposable disposable);
    }

}
