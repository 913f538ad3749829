/*
 * Declares the MVP roles for the mine tab, with three requests, each taking a parameter map: the
 * action list by page, tab products by id and order status counts. The first two use the same bean
 * types as the home tab's contract, QueryIndexActionListBean and QueryIndexTabProductListBean.
 * Each result is declared on both Presenter and View, and the Model methods receive the concrete
 * TabMinePresenter to hand results back.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexTabProductListBean;
import com.solvofen.zerorentsharing.bean.QueryOrderStatusCountBean;
import com.solvofen.zerorentsharing.presenter.TabMinePresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface TabMineContract {

    interface Model extends BaseContract.IBaseModule{

        void getIndexActionListByPage(Map<String,Object> map, TabMinePresenter presenter);
        void queryIndexTabProductById(Map<String,Object> map, TabMinePresenter presenter);

        void queryOrderStatusCount(Map<String,Object> map, TabMinePresenter presenter);

    }

    interface View extends BaseContract.IBaseView{

        void onGetIndexActionListByPageResult(QueryIndexActionListBean bean);
        void onQueryIndexTabProductListResult(QueryIndexTabProductListBean bean);

        void onQueryOrderStatusCountResult(QueryOrderStatusCountBean bean);

    }

    interface Presenter extends BaseContract.IBasePresenter{

        void getIndexActionListByPage(Map<String,Object> map);
        void queryIndexTabProductById(Map<String,Object> map);

        void queryOrderStatusCount(Map<String,Object> map);

        void onGetIndexActionListByPageResult(QueryIndexActionListBean bean);
        void onQueryIndexTabProductListResult(QueryIndexTabProductListBean bean);

        void onQueryOrderStatusCountResult(QueryOrderStatusCountBean bean);

        /**
         * Receives the RxJava Disposable of a running request.
         */
        void onDisposable(Disposable disposable);
    }
}
