/*
 * Declares the Presenter, View and Model for two buy-out steps: querying buy-out info and paying a
 * buy-out order. Each request takes a params map, the Model also receives the concrete
 * BuyOutPresenter, and the results come back as QueryBuyOutInfoBean and BuyOutOrderPayBean through
 * callbacks of the same name on presenter and view.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.BuyOutOrderPayBean;
import com.solvofen.zerorentsharing.bean.QueryBuyOutInfoBean;
import com.solvofen.zerorentsharing.presenter.BuyOutPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface BuyOutContract {

    interface Presenter extends BaseContract.IBasePresenter {

        void queryBuyOutInfo(Map<String, Object> params);

        void onQueryBuyOutInfoResult(QueryBuyOutInfoBean queryBuyOutInfoBean);

        void buyOutOrderPay(Map<String, Object> params);

        void onBuyOutOrderPayResult(BuyOutOrderPayBean buyOutOrderPayBean);

        void onDisposable(Disposable disposable);

    }

    interface View extends BaseContract.IBaseView {

        /**
         * The parameter is named merchantFcsBean, but its type is QueryBuyOutInfoBean, the same
         * type the presenter callback receives.
         */
        void onQueryBuyOutInfoResult(QueryBuyOutInfoBean merchantFcsBean);

        void onBuyOutOrderPayResult(BuyOutOrderPayBean buyOutOrderPayBean);
    }

    interface Model extends BaseContract.IBaseModule {

        void queryBuyOutInfo(Map<String, Object> params,BuyOutPresenter presenter);

        void buyOutOrderPay(Map<String, Object> params,BuyOutPresenter presenter);

    }
}
