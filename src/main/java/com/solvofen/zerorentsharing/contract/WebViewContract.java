/*
 * Declares the MVP roles for the queryUserOrderAgreement request. The Presenter's version takes a
 * parameter map and the Model's version also gets the concrete WebViewPresenter. The
 * QueryUserOrderAgreementBean result is declared on both Presenter and View, with onDisposable for
 * the request's RxJava Disposable.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.QueryUserOrderAgreementBean;
import com.solvofen.zerorentsharing.presenter.WebViewPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface WebViewContract {

    interface Model extends BaseContract.IBaseModule{

        void queryUserOrderAgreement(Map<String,Object> map, WebViewPresenter presenter);

    }

    interface View extends BaseContract.IBaseView{

        void onQueryUserOrderAgreementResult(QueryUserOrderAgreementBean bean);

    }

    interface Presenter extends BaseContract.IBasePresenter{

        void queryUserOrderAgreement(Map<String,Object> map);

        void onQueryUserOrderAgreementResult(QueryUserOrderAgreementBean bean);

        void onDisposable(Disposable disposable);

    }

}
