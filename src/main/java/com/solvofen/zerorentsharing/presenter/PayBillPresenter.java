/*
 * Loads instalment bills for an order or a buy-out order and starts an instalment payment through
 * the model. Each request passes its map and this presenter to the inherited module. Each result
 * is forwarded to the view unchanged, the start, failure and success signals are relayed, and the
 * latest Disposable is stored.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.OrderByStagerPayBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByBuyOutOrderIdBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByOrderIdBean;
import com.solvofen.zerorentsharing.contract.PayBillContract;
import com.solvofen.zerorentsharing.model.PayBillModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PayBillPresenter extends BasePresenter<PayBillModel, PayBillContract.View> implements PayBillContract.Presenter {
    PayBillContract.View view;
    Context context;
    Disposable disposable;

    /**
     * module comes from the base class and is not set here; all three requests dereference it.
     */
    public PayBillPresenter(Context context, PayBillContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryOrderByStagesByOrderId(Map<String, Object> map) {
        module.queryOrderByStagesByOrderId(map,this);
    }

    @Override
    public void onQueryOrderByStagesByOrderIdResult(QueryOrderByStagesByOrderIdBean bean) {
        view.onQueryOrderByStagesByOrderIdResult(bean);
    }

    @Override
    public void queryOrderByStagesByBuyOutOrderId(Map<String, Object> map) {
        // Same pattern as the order-id lookup, but its reply comes back through a differently
        // typed bean.
        module.queryOrderByStagesByBuyOutOrderId(map,this);
    }

    /**
     * The reply method name is spelt onQueryOrderByStagesByButOutOrderIDResult in both the
     * contract and the view call, so any rename must change all three together.
     */
    @Override
    public void onQueryOrderByStagesByButOutOrderIDResult(QueryOrderByStagesByBuyOutOrderIdBean bean) {
        view.onQueryOrderByStagesByButOutOrderIDResult(bean);
    }

    @Override
    public void orderByStagesPay(Map<String, Object> map) {
        // The payment reply arrives as an OrderByStagerPayBean.
        module.orderByStagesPay(map,this);
    }

    @Override
    public void onOrderByStagesPayResult(OrderByStagerPayBean bean) {
        view.onOrderByStagesPayResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Keeps only the latest Disposable.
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
