/*
 * Routes four order-related requests from a screen to its model and routes each matching reply
 * back to the view. The requests are installment queries by order id and by buy-out order id,
 * installment payment, and the relet listing. Each request method passes the caller's parameter
 * map unchanged to the inherited model, with this presenter as the callback target. Each result
 * method hands its bean to the stored view as is. Beyond the view, the context and the last
 * subscription handle, the presenter keeps no state, so it puts no order on the calls.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.OrderByStagerPayBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByBuyOutOrderIdBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByOrderIdBean;
import com.solvofen.zerorentsharing.bean.UserAllNewOrderReletBean;
import com.solvofen.zerorentsharing.contract.ReletContract;
import com.solvofen.zerorentsharing.model.ReletModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ReletPresenter extends BasePresenter<ReletModel, ReletContract.View> implements ReletContract.Presenter{
    /**
     * Overwritten by each onDisposable call, so only the latest handle is kept.
     */
    Disposable disposable;
    ReletContract.View view;
    Context context;

    public ReletPresenter(Context context, ReletContract.View view) {
        this.view = view;
        this.context = context;
    }
    @Override
    public void queryOrderByStagesByOrderId(Map<String,Object> map) {
        // The map is not copied or checked here, so whatever keys the caller puts in reach the
        // model as they are.
        module.queryOrderByStagesByOrderId(map,this);
    }

    @Override
    public void onQueryOrderByStagesByOrderIdResult(QueryOrderByStagesByOrderIdBean queryOrderByStagesByOrderIdBean) {
        view.onQueryOrderByStagesByOrderIdResult(queryOrderByStagesByOrderIdBean);
    }

    @Override
    public void queryOrderByStagesByBuyOutOrderId(Map<String, Object> map) {
        module.queryOrderByStagesByBuyOutOrderId(map,this);
    }

    @Override
    public void onQueryOrderByStagesByButOutOrderIDResult(QueryOrderByStagesByBuyOutOrderIdBean queryOrderByStagesByBuyOutOrderIdBean) {
        view.onQueryOrderByStagesByButOutOrderIDResult(queryOrderByStagesByBuyOutOrderIdBean);
    }

    @Override
    public void orderByStagesPay(Map<String, Object> map) {
        // Payment travels the same path as the queries: one call here means one call to the model,
        // with no guard or state check in between.
        module.orderByStagesPay(map,this);
    }

    @Override
    public void onOrderByStagesPayResult(OrderByStagerPayBean orderByStagerPayBean) {
        view.onOrderByStagesPayResult(orderByStagerPayBean);
    }

    @Override
    public void userAllNewOrderRelet(Map<String, Object> map) {
        module.userAllNewOrderRelet(map,this);
    }

    @Override
    public void onUserAllNewOrderReletResult(UserAllNewOrderReletBean userAllNewOrderReletBean) {
        // The relet bean reaches the view untouched, and a null bean is passed on as null.
        view.onUserAllNewOrderReletResult(userAllNewOrderReletBean);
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
