/*
 * Loads product lists for the listing screen, either plainly, by category, or filtered by coupon
 * id, through the model. Each request passes its map and this presenter to the inherited module.
 * The two result methods and the status signals forward unchanged to the view, and the newest
 * Disposable is kept.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryProductListBean;
import com.solvofen.zerorentsharing.bean.QueryProductListByCouponIdBean;
import com.solvofen.zerorentsharing.contract.ProductListContract;
import com.solvofen.zerorentsharing.model.ProductListModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProductListPresenter extends BasePresenter<ProductListModel, ProductListContract.View> implements ProductListContract.Presenter {
    ProductListContract.View view;
    Context context;
    Disposable disposable;

    /**
     * Does not assign the inherited module, which all three requests dereference.
     */
    public ProductListPresenter(Context context, ProductListContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryProductList(Map<String, Object> map) {
        // The map reference goes on unread and uncopied.
        module.queryProductList(map,this);
    }

    @Override
    public void onQueryProductListResult(QueryProductListBean bean) {
        view.onQueryProductListResult(bean);
    }

    @Override
    public void queryCategoryProduct(Map<String, Object> map) {
        // Has no reply method of its own here; the only list replies this class accepts are
        // onQueryProductListResult and onQueryProductListByCouponIdResult.
        module.queryCategoryProduct(map,this);
    }

    @Override
    public void queryProductListByCouponId(Map<String, Object> map) {
        module.queryProductListByCouponId(map,this);
    }

    @Override
    public void onQueryProductListByCouponIdResult(QueryProductListByCouponIdBean bean) {
        // A null bean would reach the view as null.
        view.onQueryProductListByCouponIdResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Only the most recent Disposable is kept.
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
