/*
 * Drives the order complaint screen: it loads complaint types and submits a complaint through
 * ComplaintModel, passing itself as the callback target. Both result beans and the start, fail and
 * success events are forwarded to ComplaintContract.View.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.AddOrderComplaintBean;
import com.solvofen.zerorentsharing.bean.QueryComplaintsTypeBean;
import com.solvofen.zerorentsharing.contract.ComplaintContract;
import com.solvofen.zerorentsharing.model.ComplaintModel;

import io.reactivex.disposables.Disposable;

public class ComplaintPresenter extends BasePresenter<ComplaintModel, ComplaintContract.View>
        implements ComplaintContract.Presenter {

    Disposable disposable;
    ComplaintContract.View view;
    Context context;

    public ComplaintPresenter(Context context, ComplaintContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryComplaintsType() {
        // Takes no parameters, so this request carries nothing from the view.
        module.queryComplaintsType(this);
    }

    @Override
    public void onQueryComplaintsTypeResult(QueryComplaintsTypeBean bean) {
        view.onQueryComplaintsTypeResult(bean);
    }

    @Override
    public void addOrderComplaint(String paramsJson) {
        // The complaint goes to the model as a single string, paramsJson, rather than a parameter
        // map; building that string is left to the caller.
        module.addOrderComplaint(paramsJson, this);
    }

    @Override
    public void onAddOrderComplaintResult(AddOrderComplaintBean bean) {
        view.onAddOrderComplaintResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Only the latest Disposable is held.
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
