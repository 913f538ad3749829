/*
 * Handles real-name verification in MVP form: submitting verification, sent as one prebuilt String
 * body, and fetching stored verification info with a parameter map. Each Model method is void and
 * takes the concrete RealNameAuthPresenter for returning results.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.QueryRealNameAuthInfoBean;
import com.solvofen.zerorentsharing.bean.RealNameAuthBean;
import com.solvofen.zerorentsharing.presenter.RealNameAuthPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface RealNameAuthContract {

    interface View extends BaseContract.IBaseView {
        /**
         * 实名认证结果回调
         */
        void onUserCertificationAuthResult(RealNameAuthBean realNameAuthBean);

        /**
         * 获取身份认证信息结果回调
         */
        void onGetByUiResult(QueryRealNameAuthInfoBean queryRealNameAuthInfoBean);
    }

    interface Model extends BaseContract.IBaseModule {
        /**
         * 实名认证
         */
        void userCertificationAuth(String requestBody, RealNameAuthPresenter realNameAuthPresenter);

        /**
         * 获取身份认证信息
         */
        void getByUid(Map<String, Object> params, RealNameAuthPresenter realNameAuthPresenter);
    }

    interface Presenter extends BaseContract.IBasePresenter {
        /**
         * 实名认证
         */
        void userCertificationAuth(String requestBody);

        void onUserCertificationAuthResult(RealNameAuthBean realNameAuthBean);

        /**
         * Receives the RxJava Disposable of a request so the presenter can cancel it.
         */
        void onDisposable(Disposable disposable);

        /**
         * 获取身份认证信息
         */
        void getByUid(Map<String, Object> params);

        /**
         * Callback for getByUid even though it is named onGetByUiResult; the View method uses the
         * same spelling.
         */
        void onGetByUiResult(QueryRealNameAuthInfoBean queryRealNameAuthInfoBean);
    }

}
