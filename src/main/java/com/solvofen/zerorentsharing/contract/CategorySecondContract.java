/*
 * Declares the Presenter, View and Model for loading product categories and a product list.
 * Requests take a params map, and the results arrive as QueryProductCategoryBean and
 * QueryProductListBean via onQueryProductCategoryResult and onQueryProductListResult, which both
 * presenter and view declare.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.QueryProductCategoryBean;
import com.solvofen.zerorentsharing.bean.QueryProductListBean;
import com.solvofen.zerorentsharing.presenter.CategorySecondPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface CategorySecondContract {

    interface Presenter extends BaseContract.IBasePresenter {

        void queryProductCategory(Map<String, Object> params);

        void onQueryProductCategoryResult(QueryProductCategoryBean queryProductCategoryBean);

        void queryProductList(Map<String, Object> params);

        void onQueryProductListResult(QueryProductListBean queryProductListBean);

        void onDisposable(Disposable disposable);
    }

    interface View extends BaseContract.IBaseView {

        void onQueryProductCategoryResult(QueryProductCategoryBean queryProductCategoryBean);

        void onQueryProductListResult(QueryProductListBean queryProductListBean);

    }

    interface Model extends BaseContract.IBaseModule {

        void queryProductCategory(Map<String, Object> params, CategorySecondPresenter presenter);

        /**
         * The Model declares queryCategoryProduct where the Presenter declares queryProductList,
         * so a Model implementation must provide this exact name.
         */
        void queryCategoryProduct(Map<String, Object> params, CategorySecondPresenter presenter);

    }
}
