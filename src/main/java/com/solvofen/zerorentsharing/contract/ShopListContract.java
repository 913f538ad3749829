/*
 * Declares the MVP roles for the queryShopList request, where the Model receives the parameter map
 * plus the concrete ShopListPresenter. Unlike the other contracts here, the result travels to the
 * Presenter and View as a plain String, not a typed bean.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.presenter.ShopListPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface ShopListContract {

    interface Model extends BaseContract.IBaseModule{

        void queryShopList(Map<String,Object> map, ShopListPresenter presenter);

    }

    interface View extends BaseContract.IBaseView{

        void onQueryShopListResult(String bean);

    }

    interface Presenter extends BaseContract.IBasePresenter{

        void queryShopList(Map<String,Object> map);

        void onQueryShopListResult(String bean);

        void onDisposable(Disposable disposable);

    }
}
