/*
 * Lays out the MVP roles for a product page: loading details, the coupon list and recommendations,
 * claiming a coupon and checking whether one was already claimed, adding or removing a favourite,
 * and confirming an order. Seven requests pass a String-keyed parameter map; confirmOrder instead
 * passes a single prebuilt String body. Each request goes from a Presenter method to the void
 * Model method, which also receives the concrete ProductDetailPresenter, and results come back
 * through callbacks declared alike on Presenter and View.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.AddCollectionBean;
import com.solvofen.zerorentsharing.bean.ConfirmOrderBean;
import com.solvofen.zerorentsharing.bean.GetCouponBean;
import com.solvofen.zerorentsharing.bean.QueryProductCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryProductDetailBean;
import com.solvofen.zerorentsharing.bean.QueryRecommendProductBean;
import com.solvofen.zerorentsharing.bean.QueryUserAlreadyGetCouponBean;
import com.solvofen.zerorentsharing.presenter.ProductDetailPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface ProductDetailContract {
    /**
     * Adding and removing a favourite both answer with AddCollectionBean, and the removal callback
     * is named onCancelCollection without the Result suffix the others carry.
     */
    interface View extends BaseContract.IBaseView {
        /**
         * 查询商品详情
         *
         * @param queryProductDetailBean
         */
        void onQueryProductDetailResult(QueryProductDetailBean queryProductDetailBean);

        /**
         * 查询优惠券列表
         */
        void onQueryProductCouponListResult(QueryProductCouponListBean queryProductCouponListBean);

        /**
         * 领取优惠券
         */
        void onGetCouponResult(GetCouponBean getCouponBean);

        /**
         * 获取猜你喜欢列表
         */
        void onQueryRecommendProductResult(QueryRecommendProductBean queryRecommendProductBean);

        /**
         * 商品确认订单
         */
        void onConfirmOrderResult(ConfirmOrderBean confirmOrderBean);

        /**
         * 查询是否已领取优惠券
         *
         * @param queryUserAlreadyGetCouponBean
         */
        void onQueryUserAlreadyGetCouponResult(QueryUserAlreadyGetCouponBean queryUserAlreadyGetCouponBean);

        /**
         * 添加收藏结果
         *
         * @param addCollectionBean
         */
        void onAddCollectionResult(AddCollectionBean addCollectionBean);

        /**
         * 取消收藏结果
         *
         * @param addCollectionBean
         */
        void onCancelCollection(AddCollectionBean addCollectionBean);
    }

    /**
     * Every method returns void and takes ProductDetailPresenter as its last argument, the route
     * by which an implementation hands back results.
     */
    interface Model extends BaseContract.IBaseModule {
        /**
         * 查询商品详情
         *
         * @param params
         * @param productDetailPresenter
         */
        void queryProductDetail(Map<String, Object> params, ProductDetailPresenter productDetailPresenter);

        /**
         * 查询优惠券列表
         *
         * @param params
         * @param productDetailPresenter
         */
        void queryProductCouponList(Map<String, Object> params, ProductDetailPresenter productDetailPresenter);

        /**
         * 领取优惠券
         *
         * @param params
         * @param productDetailPresenter
         */
        void getCoupon(Map<String, Object> params, ProductDetailPresenter productDetailPresenter);

        /**
         * 获取猜你喜欢商品列表
         *
         * @param params
         * @param productDetailPresenter
         */
        void queryRecommendProduct(Map<String, Object> params, ProductDetailPresenter productDetailPresenter);

         /**
          * Unlike the other requests, the order goes as one String body rather than a parameter
          * map, so the caller builds the whole payload; the Presenter calls it jsonString, and its
          * result type ConfirmOrderBean pairs it with onConfirmOrderResult.
          */
         void confirmOrder(String requestBody, ProductDetailPresenter productDetailPresenter);

        /**
         * 判断是否已领取优惠券
         *
         * @param params
         * @param productDetailPresenter
         */
        void queryUserAlreadyGetCoupon(Map<String, Object> params, ProductDetailPresenter productDetailPresenter);

        /**
         * 添加收藏
         *
         * @param params
         * @param productDetailPresenter
         */
        void addCollection(Map<String, Object> params, ProductDetailPresenter productDetailPresenter);

        /**
         * 取消收藏
         *
         * @param params
         * @param productDetailPresenter
         */
        void cancelCollection(Map<String, Object> params, ProductDetailPresenter productDetailPresenter);
    }

    /**
     * Each request is followed by its callback except confirmOrder, whose callback comes after
     * onDisposable; declaration order has no effect on behaviour.
     */
    interface Presenter extends BaseContract.IBasePresenter {
        /**
         * 查询商品详情
         *
         * @param params
         */
        void queryProductDetail(Map<String, Object> params);

        /**
         * 商品详情结果回调
         *
         * @param queryProductDetailBean
         */
        void onQueryProductDetailResult(QueryProductDetailBean queryProductDetailBean);

        /**
         * 查询优惠券列表
         *
         * @param params
         */
        void queryProductCouponList(Map<String, Object> params);

        /**
         * 查询优惠券列表结果回调
         *
         * @param queryProductCouponListBean
         */
        void onQueryProductCouponListResult(QueryProductCouponListBean queryProductCouponListBean);

        /**
         * 领取优惠券
         *
         * @param params
         */
        void getCoupon(Map<String, Object> params);

        /**
         * 领取优惠券结果回调
         *
         * @param getCouponBean
         */
        void onGetCouponResult(GetCouponBean getCouponBean);

        /**
         * 查询猜你喜欢商品列表
         *
         * @param params
         */
        void queryRecommendProduct(Map<String, Object> params);

        /**
         * 查询商品猜你喜欢商品列表结果回调
         *
         * @param queryRecommendProductBean
         */
        void onQueryRecommendProductResult(QueryRecommendProductBean queryRecommendProductBean);

        /**
         * 确认订单
         * @param jsonString
         */
        void confirmOrder(String jsonString);

        /**
         * Receives the RxJava Disposable of a running request so it can be disposed later; this is
         * the only member not mirrored on View or Model.
         */
        void onDisposable(Disposable disposable);

        /**
         * Confirm-order result with the same ConfirmOrderBean type as the View callback, so it can
         * be forwarded unchanged.
         */
        void onConfirmOrderResult(ConfirmOrderBean confirmOrderBean);

        /**
         * 判断是否领取优惠券
         *
         * @param params
         */
        void queryUserAlreadyGetCoupon(Map<String, Object> params);

        /**
         * 判断是否领取优惠券结果回调
         *
         * @param queryUserAlreadyGetCouponBean
         */
        void onQueryUserAlreadyGetCouponResult(QueryUserAlreadyGetCouponBean queryUserAlreadyGetCouponBean);

        /**
         * 添加收藏
         *
         * @param params
         */
        void addCollection(Map<String, Object> params);

        /**
         * 添加收藏结果回调
         *
         * @param addCollectionBean
         */
        void onAddCollectionResult(AddCollectionBean addCollectionBean);

        /**
         * 取消收藏
         *
         * @param params
         */
        void cancelCollection(Map<String, Object> params);

        /**
         * 取消收藏结果回调
         *
         * @param addCollectionBean
         */
        void onCancelCollection(AddCollectionBean addCollectionBean);
    }
}
