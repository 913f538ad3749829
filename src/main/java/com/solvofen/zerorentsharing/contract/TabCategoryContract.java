/*
 * Declares the MVP roles for the product-category tab. The Model's queryProductCategory takes a
 * parameter map and the concrete TabCategoryPresenter, and the QueryProductCategoryBean result is
 * declared on both Presenter and View as onQueryProductCategoryResult; onDisposable takes the
 * request's RxJava Disposable.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.QueryProductCategoryBean;
import com.solvofen.zerorentsharing.presenter.TabCategoryPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface TabCategoryContract {

    interface Model extends BaseContract.IBaseModule{

        void queryProductCategory(Map<String,Object> map, TabCategoryPresenter presenter);

    }

    interface View extends BaseContract.IBaseView{

        void onQueryProductCategoryResult(QueryProductCategoryBean bean);

    }

    interface Presenter extends BaseContract.IBasePresenter{

        void queryMineCouponList(Map<String,Object> map);

        void onQueryProductCategoryResult(QueryProductCategoryBean bean);

        void onDisposable(Disposable disposable);

    }

}
