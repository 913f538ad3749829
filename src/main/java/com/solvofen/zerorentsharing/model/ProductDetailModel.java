/*
 * Loads a product's detail, its recommended products, its coupon list and the coupons the user
 * already holds. It also adds or cancels a collection entry, claims a coupon, and confirms an
 * order, reporting each reply to the ProductDetailPresenter passed in. Four query methods give
 * their map to HttpManager unchanged, and addCollection, cancelCollection and getCoupon serialize
 * theirs with Gson into a UTF-8 JSON body. confirmOrder instead takes JSON text that the caller
 * has already built. Every request runs on the io scheduler and calls back on the Android main
 * thread, with a result method then onPSuccess on success and onPFail alone on error.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.AddCollectionBean;
import com.solvofen.zerorentsharing.bean.ConfirmOrderBean;
import com.solvofen.zerorentsharing.bean.GetCouponBean;
import com.solvofen.zerorentsharing.bean.QueryProductCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryProductDetailBean;
import com.solvofen.zerorentsharing.bean.QueryRecommendProductBean;
import com.solvofen.zerorentsharing.bean.QueryUserAlreadyGetCouponBean;
import com.solvofen.zerorentsharing.contract.ProductDetailContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.ProductDetailPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Keeps no fields, so calls may overlap freely. Each reply is tied to its presenter only through
 * the ApiSubscriber created for that call.
 */
public class ProductDetailModel extends BaseModule implements ProductDetailContract.Model {
    /**
     * The map goes to HttpManager as is, and the detail bean reaches onQueryProductDetailResult
     * before onPSuccess.
     */
    @Override
    public void queryProductDetail(Map<String, Object> map, ProductDetailPresenter presenter) {
        HttpManager.getInstance().queryProductDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryProductDetailBean>() {
                    @Override
                    public void onSuccess(QueryProductDetailBean queryProductDetailBean) {
                        presenter.onQueryProductDetailResult(queryProductDetailBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        presenter.onDisposable(disposable);
                    }
                });
    }

    /**
     * Serializes the map with Gson into the JSON body. A map holding productId = 3 becomes
     * {"productId":3}.
     */
    @Override
    public void addCollection(Map<String, Object> map, ProductDetailPresenter presenter) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        HttpManager.getInstance().addCollection(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AddCollectionBean>() {
                    @Override
                    public void onSuccess(AddCollectionBean addCollectionBean) {
                        presenter.onAddCollectionResult(addCollectionBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // If adding the collection entry fails, only onPFail runs, and
                        // onAddCollectionResult is skipped.
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        presenter.onDisposable(disposable);
                    }
                });
    }

    /**
     * Passes the map unchanged and returns the recommendations through
     * onQueryRecommendProductResult.
     */
    @Override
    public void queryRecommendProduct(Map<String, Object> map, ProductDetailPresenter presenter) {
        HttpManager.getInstance().queryRecommendProduct(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryRecommendProductBean>() {
                    @Override
                    public void onSuccess(QueryRecommendProductBean queryRecommendProductBean) {
                        presenter.onQueryRecommendProductResult(queryRecommendProductBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        presenter.onDisposable(disposable);
                    }
                });
    }

    /**
     * Mirrors addCollection and even parses the reply as AddCollectionBean, but it calls a
     * different endpoint and reports through onCancelCollection. Those two points are the only way
     * the presenter can tell the replies apart.
     */
    @Override
    public void cancelCollection(Map<String, Object> map, ProductDetailPresenter presenter) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        HttpManager.getInstance().cancelCollection(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AddCollectionBean>() {
                    @Override
                    public void onSuccess(AddCollectionBean addCollectionBean) {
                        presenter.onCancelCollection(addCollectionBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        presenter.onDisposable(disposable);
                    }
                });
    }

    /**
     * Claims a coupon, with the map serialized as the JSON body. The GetCouponBean reply goes to
     * onGetCouponResult.
     */
    @Override
    public void getCoupon(Map<String, Object> map, ProductDetailPresenter presenter) {
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
        HttpManager.getInstance().getCoupon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GetCouponBean>() {
                    @Override
                    public void onSuccess(GetCouponBean getCouponBean) {
                        presenter.onGetCouponResult(getCouponBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        presenter.onDisposable(disposable);
                    }
                });
    }

    /**
     * Takes JSON text, not a map, and sends it without Gson or any validation. The caller must
     * pass a complete JSON document, and an empty string yields an empty request body.
     */
    @Override
    public void confirmOrder(String map, ProductDetailPresenter presenter) {
        // With a String body and a UTF-8 charset in the media type, OkHttp encodes the text as
        // UTF-8 bytes, so non-ASCII characters reach the server intact.
        RequestBody params = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                map);
        HttpManager.getInstance().confirmOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ConfirmOrderBean>() {
                    @Override
                    public void onSuccess(ConfirmOrderBean confirmOrderBean) {
                        // The confirmed-order bean arrives before onPSuccess, so the presenter can
                        // act on it before its general success handling.
                        presenter.onConfirmOrderResult(confirmOrderBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        presenter.onDisposable(disposable);
                    }
                });
    }

    /**
     * Passes the map unchanged, and the coupon list arrives through
     * onQueryProductCouponListResult.
     */
    @Override
    public void queryProductCouponList(Map<String, Object> map, ProductDetailPresenter presenter) {
        HttpManager.getInstance().queryProductCouponList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryProductCouponListBean>() {
                    @Override
                    public void onSuccess(QueryProductCouponListBean queryProductCouponListBean) {
                        presenter.onQueryProductCouponListResult(queryProductCouponListBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        presenter.onDisposable(disposable);
                    }
                });
    }

    /**
     * Passes the map unchanged. The coupons the user already holds are reported through
     * onQueryUserAlreadyGetCouponResult, then onPSuccess.
     */
    @Override
    public void queryUserAlreadyGetCoupon(Map<String, Object> map, ProductDetailPresenter presenter) {
        HttpManager.getInstance().queryUserAlreadyGetCoupon(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryUserAlreadyGetCouponBean>() {
                    @Override
                    public void onSuccess(QueryUserAlreadyGetCouponBean queryUserAlreadyGetCouponBean) {
                        presenter.onQueryUserAlreadyGetCouponResult(queryUserAlreadyGetCouponBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure here skips onQueryUserAlreadyGetCouponResult, so the presenter
                        // sees only the Throwable.
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable disposable) {
                        // The presenter receives the Disposable for this last query as well, since
                        // it alone can cancel it.
                        presenter.onDisposable(disposable);
                    }
                });
    }
}
