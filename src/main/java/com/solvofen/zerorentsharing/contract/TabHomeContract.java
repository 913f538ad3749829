/*
 * Declares the MVP roles for the home tab, which has six separate requests: action list by page,
 * tab products by id, category collection page, coupon list, getting a coupon, and an optimization
 * list. Every Model method receives the concrete TabHomePresenter. Each request has one typed
 * result declared twice, once on the Presenter and once on the View, so a result can move from
 * Model to Presenter to View. onDisposable lets the Presenter receive the RxJava Disposable of
 * each request.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.GetCouponBean;
import com.solvofen.zerorentsharing.bean.QueryCategoryCollectionBean;
import com.solvofen.zerorentsharing.bean.QueryCouponListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexTabProductListBean;
import com.solvofen.zerorentsharing.bean.QuerySelectGoodProductListBean;
import com.solvofen.zerorentsharing.presenter.TabHomePresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface TabHomeContract {

    interface Model extends BaseContract.IBaseModule {
        void getIndexActionListByPage(Map<String, Object> map, TabHomePresenter presenter);
        void queryIndexTabProductById( Map<String, Object> map, TabHomePresenter presenter);
        void queryCategoryCollectionPage( Map<String, Object> map, TabHomePresenter presenter);
        void queryCouponList(Map<String, Object> map, TabHomePresenter presenter);
        void getCoupon(Map<String, Object> map, TabHomePresenter presenter);

        /**
         * The only request without a parameter map; the Model gets just the presenter.
         */
        void queryIndexOptimizationList( TabHomePresenter presenter);
    }


    interface View extends BaseContract.IBaseView {
        void onGetIndexActionListByPageResult(QueryIndexActionListBean bean);
        /**
         * Results are named after the data, not the request: queryIndexTabProductById answers here
         * with a QueryIndexTabProductListBean, and queryIndexOptimizationList answers through
         * onQueryIndexOptimizationListResult with a QuerySelectGoodProductListBean.
         */
        void onQueryIndexTabProductListResult(QueryIndexTabProductListBean bean);
        void onQueryCategoryCollectionPageResult(QueryCategoryCollectionBean bean);
        void onQueryCouponListResult(QueryCouponListBean bean);
        void onGetCouponResult(GetCouponBean bean);
        void onQueryIndexOptimizationListResult(QuerySelectGoodProductListBean bean);
    }

    interface Presenter extends BaseContract.IBasePresenter {

        void getIndexActionListByPage( Map<String, Object> map);
        void queryIndexTabProductById( Map<String, Object> map);
        void queryCategoryCollectionPage( Map<String, Object> map);
        void queryCouponList(Map<String, Object> map);
        void getCoupon(Map<String, Object> map);
        void queryIndexOptimizationList();
        void onQueryCategoryCollectionPageResult( QueryCategoryCollectionBean bean);
        void onGetIndexActionListByPageResult( QueryIndexActionListBean bean);
        void onQueryIndexTabProductListResult( QueryIndexTabProductListBean bean);
        void onQueryCouponListResult( QueryCouponListBean bean);
        void onGetCouponResult( GetCouponBean bean);
        void onQueryIndexOptimizationListResult( QuerySelectGoodProductListBean bean);
        void onDisposable(Disposable disposable);
    }
}
