/*
 * Backs the product detail screen: loading the product and recommendations, adding or cancelling a
 * collection entry, claiming a coupon, listing product and already-claimed coupons, and confirming
 * an order. Each request hands its argument and this presenter to the inherited module. The
 * matching result method passes the bean to the view untouched. Start, failure and success signals
 * go straight to the view's hooks, and the latest Disposable is kept.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.AddCollectionBean;
import com.solvofen.zerorentsharing.bean.ConfirmOrderBean;
import com.solvofen.zerorentsharing.bean.GetCouponBean;
import com.solvofen.zerorentsharing.bean.QueryProductCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryProductDetailBean;
import com.solvofen.zerorentsharing.bean.QueryRecommendProductBean;
import com.solvofen.zerorentsharing.bean.QueryUserAlreadyGetCouponBean;
import com.solvofen.zerorentsharing.contract.ProductDetailContract;
import com.solvofen.zerorentsharing.model.ProductDetailModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProductDetailPresenter extends BasePresenter<ProductDetailModel, ProductDetailContract.View> implements ProductDetailContract.Presenter {
    ProductDetailContract.View view;
    Context context;
    Disposable disposable;


    /**
     * Sets view and context only; the inherited module must be in place before any request, since
     * each one dereferences it.
     */
    public ProductDetailPresenter(Context context, ProductDetailContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryProductDetail(Map<String, Object> map) {
        module.queryProductDetail(map,this);
    }

    @Override
    public void onQueryProductDetailResult(QueryProductDetailBean bean) {
        view.onQueryProductDetailResult(bean);
    }

    @Override
    public void addCollection(Map<String, Object> map) {
        module.addCollection(map,this);
    }

    @Override
    public void onAddCollectionResult(AddCollectionBean bean) {
        view.onAddCollectionResult(bean);
    }

    /**
     * The order of methods does not matter; this reply pairs with queryRecommendProduct below.
     */
    @Override
    public void onQueryRecommendProductResult(QueryRecommendProductBean bean) {
        view.onQueryRecommendProductResult(bean);
    }

    @Override
    public void queryRecommendProduct(Map<String, Object> map) {
        module.queryRecommendProduct(map,this);
    }

    @Override
    public void cancelCollection(Map<String, Object> map) {
        module.cancelCollection(map,this);
    }

    /**
     * Cancelling reuses AddCollectionBean, the same type the add reply carries. Unlike its
     * neighbours, this method has no Result suffix.
     */
    @Override
    public void onCancelCollection(AddCollectionBean bean) {
        view.onCancelCollection(bean);
    }

    @Override
    public void getCoupon(Map<String, Object> map) {
        module.getCoupon(map,this);
    }

    @Override
    public void onGetCouponResult(GetCouponBean bean) {
        view.onGetCouponResult(bean);
    }

    @Override
    public void confirmOrder(String string) {
        // The only request here that takes a String instead of a parameter map; the string is
        // passed to the model as is.
        module.confirmOrder(string,this);
    }

    @Override
    public void onConfirmOrderResult(ConfirmOrderBean bean) {
        view.onConfirmOrderResult(bean);
    }

    @Override
    public void queryProductCouponList(Map<String, Object> map) {
        module.queryProductCouponList(map,this);
    }

    @Override
    public void onQueryProductCouponListResult(QueryProductCouponListBean bean) {
        view.onQueryProductCouponListResult(bean);
    }

    @Override
    public void queryUserAlreadyGetCoupon(Map<String, Object> map) {
        module.queryUserAlreadyGetCoupon(map,this);
    }

    @Override
    public void onQueryUserAlreadyGetCouponResult(QueryUserAlreadyGetCouponBean bean) {
        // Forwarded without a null check.
        view.onQueryUserAlreadyGetCouponResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Replaces any Disposable stored before.
        this.disposable = disposable;
    }

    @Override
    public void onPStart() {
        // onStartLoading, onFail and onSuccess receive these signals one-to-one.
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
