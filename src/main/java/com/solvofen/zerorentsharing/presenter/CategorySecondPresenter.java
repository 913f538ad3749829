/*
 * Serves the second-level category screen: it asks CategorySecondModel for a category's product
 * list and for the product categories, handing itself in as the callback target. Each result bean,
 * and each start, fail and success event, is relayed to CategorySecondContract.View.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryProductCategoryBean;
import com.solvofen.zerorentsharing.bean.QueryProductListBean;
import com.solvofen.zerorentsharing.contract.CategorySecondContract;
import com.solvofen.zerorentsharing.model.CategorySecondModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class CategorySecondPresenter extends BasePresenter<CategorySecondModel, CategorySecondContract.View>
        implements CategorySecondContract.Presenter {

    Disposable disposable;
    CategorySecondContract.View view;
    Context context;

    public CategorySecondPresenter(Context context, CategorySecondContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryProductList(Map<String, Object> paramMap) {
        // The contract method queryProductList maps to the model's queryCategoryProduct, not to a
        // method of the same name.
        module.queryCategoryProduct(paramMap, this);
    }

    @Override
    public void onQueryProductListResult(QueryProductListBean bean) {
        view.onQueryProductListResult(bean);
    }

    @Override
    public void queryProductCategory(Map<String, Object> paramMap) {
        // Both requests share onPStart, onPFail and onPSuccess, so those calls alone do not tell
        // the view which request they belong to.
        module.queryProductCategory(paramMap, this);
    }

    @Override
    public void onQueryProductCategoryResult(QueryProductCategoryBean bean) {
        view.onQueryProductCategoryResult(bean);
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
