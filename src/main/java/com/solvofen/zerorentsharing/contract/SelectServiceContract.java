/*
 * Declares the MVP roles for two requests, userMakeOrderInfo and userPayMakeOrder, each answered
 * by its own bean type. Presenter requests take a parameter map. The Model's matching methods also
 * get the concrete SelectServicePresenter, so each result can return through the presenter's
 * callback and then the View's.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.UserMakeOrderInfoBean;
import com.solvofen.zerorentsharing.bean.UserPayMakeOrderBean;
import com.solvofen.zerorentsharing.presenter.SelectServicePresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface SelectServiceContract {

    interface Model extends BaseContract.IBaseModule{

        void userMakeOrderInfo(Map<String,Object> map, SelectServicePresenter presenter);

        void userPayMakeOrder(Map<String,Object> map, SelectServicePresenter presenter);

    }

    interface View extends BaseContract.IBaseView{

        void onUserMakeOrderInfoResult(UserMakeOrderInfoBean bean);

        void onUserPayMakeOrderResult(UserPayMakeOrderBean bean);

    }

    interface Presenter extends BaseContract.IBasePresenter{

        void userMakeOrderInfo(Map<String,Object> map);

        void userPayMakeOrder(Map<String,Object> map);

        void onUserMakeOrderInfoResult(UserMakeOrderInfoBean bean);

        void onUserPayMakeOrderResult(UserPayMakeOrderBean bean);

        /**
         * Receives the RxJava Disposable of a running request.
         */
        void onDisposable(Disposable disposable);
    }


}
