/*
 * Loads the list of complaint types and submits a complaint for an order, forwarding each response
 * to the presenter passed with the call. queryComplaintsType sends no request data.
 * addOrderComplaint sends a caller-built string as a UTF-8 JSON body. Requests run on the RxJava
 * IO scheduler with callbacks on the Android main thread, and the model keeps no state between
 * calls.
 */
package com.solvofen.zerorentsharing.model;

import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.AddOrderComplaintBean;
import com.solvofen.zerorentsharing.bean.QueryComplaintsTypeBean;
import com.solvofen.zerorentsharing.contract.ComplaintContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.ComplaintPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ComplaintModel extends BaseModule implements ComplaintContract.Model {
    @Override
    public void queryComplaintsType(ComplaintPresenter presenter) {
        // No parameters are passed, so every call makes the same request for the type list.
        HttpManager.getInstance().queryComplaintsType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryComplaintsTypeBean>() {
                    @Override
                    public void onSuccess(QueryComplaintsTypeBean queryComplaintsTypeBean) {
                        presenter.onQueryComplaintsTypeResult(queryComplaintsTypeBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        presenter.onPFail(t);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        presenter.onDisposable(d);
                    }
                });
    }

    @Override
    public void addOrderComplaint(String s, ComplaintPresenter presenter) {
        // The string goes into the body unchanged, without Gson. The caller must pass text that is
        // already valid JSON, because nothing here builds or checks it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        HttpManager.getInstance().addOrderComplaint(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AddOrderComplaintBean>() {
                    @Override
                    public void onSuccess(AddOrderComplaintBean addOrderComplaintBean) {
                        // The complaint result is delivered before onPSuccess. On failure only
                        // onPFail runs.
                        presenter.onAddOrderComplaintResult(addOrderComplaintBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        presenter.onPFail(t);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        presenter.onDisposable(d);
                    }
                });
    }
}
