/*
 * Serves the "mine" tab by routing three requests to the model and passing each reply to the view:
 * index actions, tab products and per-status order counts. Maps are forwarded unchanged with this
 * presenter as the callback target. Result beans and the loading, success and failure signals
 * reach the stored view directly. The first two requests share their names with those in
 * TabHomePresenter but go through a separate model type.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryIndexActionListBean;
import com.solvofen.zerorentsharing.bean.QueryIndexTabProductListBean;
import com.solvofen.zerorentsharing.bean.QueryOrderStatusCountBean;
import com.solvofen.zerorentsharing.contract.TabMineContract;
import com.solvofen.zerorentsharing.model.TabMineModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TabMinePresenter extends BasePresenter<TabMineModel, TabMineContract.View> implements TabMineContract.Presenter {
    /**
     * Overwritten by each onDisposable call, so with overlapping requests only the newest handle
     * is held.
     */
    Disposable disposable;
    TabMineContract.View view;
    Context context;

    public TabMinePresenter(Context context, TabMineContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void getIndexActionListByPage(Map<String, Object> map) {
        module.getIndexActionListByPage(map, this);
    }

    @Override
    public void onGetIndexActionListByPageResult(QueryIndexActionListBean queryIndexActionListBean) {
        view.onGetIndexActionListByPageResult(queryIndexActionListBean);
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
    public void queryOrderStatusCount(Map<String, Object> map) {
        module.queryOrderStatusCount(map,this);
    }

    @Override
    public void onQueryOrderStatusCountResult(QueryOrderStatusCountBean queryOrderStatusCountBean) {
        // The counts bean goes to the view as received, and no totals are computed here.
        view.onQueryOrderStatusCountResult(queryOrderStatusCountBean);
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
