/*
 * Requests a shop list from the model and passes the reply to the view as a raw String. The map
 * goes to the inherited model unchanged, with this presenter as the callback target. Status
 * signals reach the stored view directly.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.contract.ShopListContract;
import com.solvofen.zerorentsharing.model.ShopListModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ShopListPresenter extends BasePresenter<ShopListModel, ShopListContract.View> implements ShopListContract.Presenter {
    Disposable disposable;
    ShopListContract.View view;
    Context context;

    public ShopListPresenter(Context context, ShopListContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryShopList(Map<String, Object> map) {
        module.queryShopList(map, this);
    }

    @Override
    public void onQueryShopListResult(String result) {
        // No bean is built here, so the view receives the reply text exactly as the model supplied
        // it.
        view.onQueryShopListResult(result);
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
