/*
 * Loads product categories for a category tab by passing a parameter map to the model and relaying
 * the resulting bean to the view. Status signals from the model go to the stored view as they
 * arrive.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryProductCategoryBean;
import com.solvofen.zerorentsharing.contract.TabCategoryContract;
import com.solvofen.zerorentsharing.model.TabCategoryModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TabCategoryPresenter extends BasePresenter<TabCategoryModel, TabCategoryContract.View> implements TabCategoryContract.Presenter {
    Disposable disposable;
    TabCategoryContract.View view;
    Context context;

    public TabCategoryPresenter(Context context, TabCategoryContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryMineCouponList(Map<String, Object> map) {
        // The map is forwarded to the model's product-category query, and the matching reply
        // handler in this class is onQueryProductCategoryResult.
        module.queryProductCategory(map, this);
    }

    @Override
    public void onQueryProductCategoryResult(QueryProductCategoryBean queryProductCategoryBean) {
        // The category bean is handed over as received, with no filtering or sorting here.
        view.onQueryProductCategoryResult(queryProductCategoryBean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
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
