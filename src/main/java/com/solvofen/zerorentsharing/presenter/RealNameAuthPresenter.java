/*
 * Forwards real-name authentication requests from a screen to its model and hands the model's
 * replies back to that screen. Request methods pass their argument to the inherited model, with
 * this presenter as the callback target. Callback methods pass what they receive straight to the
 * stored view, unchanged. Loading, success and failure signals take the same one-step path.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryRealNameAuthInfoBean;
import com.solvofen.zerorentsharing.bean.RealNameAuthBean;
import com.solvofen.zerorentsharing.contract.RealNameAuthContract;
import com.solvofen.zerorentsharing.model.RealNameAuthModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class RealNameAuthPresenter extends BasePresenter<RealNameAuthModel, RealNameAuthContract.View> implements RealNameAuthContract.Presenter {
    /**
     * Holds only the most recent handle reported through onDisposable, because each report
     * overwrites the last.
     */
    Disposable disposable;
    RealNameAuthContract.View view;
    Context context;

    /**
     * Every callback below goes to this view, so a null view makes each of them throw
     * NullPointerException.
     */
    public RealNameAuthPresenter(Context context, RealNameAuthContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void userCertificationAuth(String encodeCredit) {
        module.userCertificationAuth(encodeCredit, this);
    }

    @Override
    public void onUserCertificationAuthResult(RealNameAuthBean realNameAuthBean) {
        view.onUserCertificationAuthResult(realNameAuthBean);
    }

    @Override
    public void getByUid(Map<String, Object> map) {
        module.getByUid(map, this);
    }

    @Override
    public void onGetByUiResult(QueryRealNameAuthInfoBean realNameAuthBean) {
        view.onGetByUiResult(realNameAuthBean);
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
