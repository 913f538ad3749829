/*
 * Routes the product-return flow's three model calls to the model and relays each reply to the
 * view. These calls fetch the courier list, fetch the return address for an order, and submit the
 * return. Requests go to the inherited model with this presenter as the callback target. Results
 * go unchanged to the stored view, as do the loading, success and failure signals.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.CommitOrderBackBean;
import com.solvofen.zerorentsharing.bean.QueryOrderGiveBackAddressBean;
import com.solvofen.zerorentsharing.contract.ReturnProductContract;
import com.solvofen.zerorentsharing.model.ReturnProductModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ReturnProductPresenter extends BasePresenter<ReturnProductModel, ReturnProductContract.View> implements ReturnProductContract.Presenter {
    /**
     * Replaced on every onDisposable call, so only the newest handle is held.
     */
    Disposable disposable;
    ReturnProductContract.View view;
    Context context;

    public ReturnProductPresenter(Context context, ReturnProductContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void selectExpressList() {
        // Takes no parameters, so the model call carries only this presenter.
        module.selectExpressList(this);
    }

    @Override
    public void onSelectExpressListResult(String result) {
        // The courier list arrives as a raw String, not a bean, and any parsing of it is left to
        // the view.
        view.onSelectExpressListResult(result);
    }

    @Override
    public void queryOrderGiveBackAddress(Map<String, Object> map) {
        module.queryOrderGiveBackAddress(map,this);
    }

    @Override
    public void onQueryOrderGiveBackAddressResult(QueryOrderGiveBackAddressBean bean) {
        view.onQueryOrderGiveBackAddressResult(bean);
    }

    @Override
    public void commitOrderBack(Map<String, Object> map) {
        module.commitOrderBack(map,this);
    }

    @Override
    public void onCommitOrderBackResult(CommitOrderBackBean commitOrderBackBean) {
        view.onCommitOrderBackResult(commitOrderBackBean);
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
