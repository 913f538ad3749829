/*
 * Routes the order-placement steps between a screen and its model: one request fetches the order
 * details to show, another submits the paid order, and each reply goes back to the view. Parameter
 * maps travel unchanged to the inherited model, with this presenter as the callback target. Result
 * beans and status signals reach the stored view without change.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.UserMakeOrderInfoBean;
import com.solvofen.zerorentsharing.bean.UserPayMakeOrderBean;
import com.solvofen.zerorentsharing.contract.SelectServiceContract;
import com.solvofen.zerorentsharing.model.SelectServiceModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SelectServicePresenter extends BasePresenter<SelectServiceModel, SelectServiceContract.View> implements SelectServiceContract.Presenter {
    Disposable disposable;
    SelectServiceContract.View view;
    Context context;

    public SelectServicePresenter(Context context, SelectServiceContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void userMakeOrderInfo(Map<String,Object> map) {
        module.userMakeOrderInfo(map,this);
    }

    @Override
    public void onUserMakeOrderInfoResult(UserMakeOrderInfoBean userMakeOrderInfoBean) {
        view.onUserMakeOrderInfoResult(userMakeOrderInfoBean);
    }

    @Override
    public void userPayMakeOrder(Map<String, Object> map) {
        // Nothing here ties this call to an earlier userMakeOrderInfo result, so the model
        // receives only what the map holds.
        module.userPayMakeOrder(map,this);
    }

    @Override
    public void onUserPayMakeOrderResult(UserPayMakeOrderBean userPayMakeOrderBean) {
        view.onUserPayMakeOrderResult(userPayMakeOrderBean);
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
