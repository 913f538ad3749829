/*
 * Declares the MVP roles for one request, queryShopDetail. The Presenter takes a parameter map,
 * and the Model method also gets the concrete ShopDetailPresenter so the QueryShopDetailBean can
 * come back through onQueryShopDetailResult, which the View declares too; onDisposable receives
 * the request's RxJava Disposable.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.QueryShopDetailBean;
import com.solvofen.zerorentsharing.presenter.ShopDetailPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface ShopDetailContract {

    interface Model extends BaseContract.IBaseModule{

        void queryShopDetail(Map<String,Object> map, ShopDetailPresenter presenter);

    }

    interface View extends BaseContract.IBaseView{

        void onQueryShopDetailResult(QueryShopDetailBean bean);

    }

    interface Presenter extends BaseContract.IBasePresenter{

        void queryShopDetail(Map<String,Object> map);
        void onQueryShopDetailResult(QueryShopDetailBean bean);
        void onDisposable(Disposable disposable);

    }

}
