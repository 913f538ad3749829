/*
 * Serves the home tab by routing six separate requests to the model and relaying each reply to the
 * view. The requests cover category collections, the coupon list, index actions, tab products, the
 * optimization list and coupon claiming. Each request forwards its map, where it has one,
 * unchanged to the inherited model with this presenter as the callback target. Each result method
 * passes its bean to the stored view untouched. The requests share no state here, so the presenter
 * puts no order among them, and each reply goes to its own view method.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.GetCouponBean;
import com.solvofen.zerorentsharing.bean.QueryCategoryCollectionBean;
import com.solvofen.zerorentsharing.bean.QueryCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexTabProductListBean;
import com.solvofen.zerorentsharing.bean.QuerySelectGoodProductListBean;
import com.solvofen.zerorentsharing.contract.TabHomeContract;
import com.solvofen.zerorentsharing.model.TabHomeModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TabHomePresenter extends BasePresenter<TabHomeModel, TabHomeContract.View> implements TabHomeContract.Presenter {
    /**
     * Holds whichever handle onDisposable reported last, even when several requests overlap.
     */
    Disposable disposable;
    TabHomeContract.View view;
    Context context;


    public TabHomePresenter(Context context, TabHomeContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryCategoryCollectionPage(Map<String, Object> map) {
        module.queryCategoryCollectionPage(map, this);
    }

    @Override
    public void onQueryCategoryCollectionPageResult(QueryCategoryCollectionBean queryCategoryCollectionBean) {
        view.onQueryCategoryCollectionPageResult(queryCategoryCollectionBean);
    }

    @Override
    public void queryCouponList(Map<String, Object> map) {
        module.queryCouponList(map, this);
    }

    @Override
    public void onQueryCouponListResult(QueryCouponListBean queryCouponListBean) {
        view.onQueryCouponListResult(queryCouponListBean);
    }

    @Override
    public void getIndexActionListByPage(Map<String, Object> map) {
        module.getIndexActionListByPage(map, this);
    }

    @Override
    public void onGetIndexActionListByPageResult(QueryIndexActionListBean bean) {
        view.onGetIndexActionListByPageResult(bean);
    }


    @Override
    public void queryIndexTabProductById(Map<String, Object> map) {
        module.queryIndexTabProductById(map, this);
    }

    @Override
    public void onQueryIndexTabProductListResult(QueryIndexTabProductListBean queryIndexTabProductListBean) {
        view.onQueryIndexTabProductListResult(queryIndexTabProductListBean);

    }

    @Override
    public void queryIndexOptimizationList() {
        // Takes no parameters, so only this presenter is passed to the model.
        module.queryIndexOptimizationList(this);
    }

    @Override
    public void onQueryIndexOptimizationListResult(QuerySelectGoodProductListBean querySelectGoodProductListBean) {
        view.onQueryIndexOptimizationListResult(querySelectGoodProductListBean);
    }

    @Override
    public void getCoupon(Map<String, Object> map) {
        // Claiming a coupon uses the same one-way path as the queries, and the presenter does not
        // refresh the coupon list afterwards, so the view must call queryCouponList again if it
        // needs updated data.
        module.getCoupon(map, this);
    }

    @Override
    public void onGetCouponResult(GetCouponBean getCouponBean) {
        view.onGetCouponResult(getCouponBean);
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
