/*
 * Fetches product lists three ways in MVP form: by category, by brand, or by coupon id. The
 * Model's void methods take the parameter map and the concrete ProductListPresenter, and results
 * surface through two callbacks declared alike on Presenter and View.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.QueryProductListBean;
import com.solvofen.zerorentsharing.bean.QueryProductListByCouponIdBean;
import com.solvofen.zerorentsharing.presenter.ProductListPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface ProductListContract {


    interface View extends BaseContract.IBaseView {
        /**
         * 根据商品类型 获取商品列表回调
         */
        void onQueryProductListResult(QueryProductListBean queryProductListBean);

        /**
         * 根据优惠券Id获取商品列表回调
         */
        void onQueryProductListByCouponIdResult(QueryProductListByCouponIdBean queryProductListByCouponIdBean);
    }

    interface Model extends BaseContract.IBaseModule {
        /**
         * 根据商品类型 获取商品列表
         */
        void queryCategoryProduct(Map<String, Object> params, ProductListPresenter presenter);

        /**
         * 根据品牌 获取商品列表
         */
        void queryProductList(Map<String, Object> params, ProductListPresenter presenter);

        /**
         * 根据优惠券Id获取商品列表
         */
        void queryProductListByCouponId(Map<String, Object> params, ProductListPresenter presenter);
    }

    interface Presenter extends BaseContract.IBasePresenter {

        /**
         * 根据商品类型 获取商品列表
         */
        void queryCategoryProduct(Map<String, Object> params);

        /**
         * 根据品牌 获取商品列表
         */
        void queryProductList(Map<String, Object> params);

        /**
         * Both queryCategoryProduct and queryProductList report here with QueryProductListBean, so
         * the callback alone does not say which of the two requests produced a result.
         */
        void onQueryProductListResult(QueryProductListBean queryProductListBean);

        /**
         * 根据优惠券Id获取商品列表
         */
        void queryProductListByCouponId(Map<String, Object> params);

        void onQueryProductListByCouponIdResult(QueryProductListByCouponIdBean queryProductListByCouponIdBean);

        /**
         * Receives the RxJava Disposable of a request for later cancellation.
         */
        void onDisposable(Disposable disposable);
    }
}
