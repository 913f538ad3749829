/*
 * Fetches one shop's details through the model and hands the bean to the view. The query map is
 * forwarded unchanged with this presenter as the callback target. The loading, success and failure
 * signals, like the result, pass straight to the stored view.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryShopDetailBean;
import com.solvofen.zerorentsharing.contract.ShopDetailContract;
import com.solvofen.zerorentsharing.model.ShopDetailModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ShopDetailPresenter extends BasePresenter<ShopDetailModel, ShopDetailContract.View> implements ShopDetailContract.Presenter {
    /**
     * Overwritten by each onDisposable call, so only the newest handle is held.
     */
    Disposable disposable;
    ShopDetailContract.View view;
    Context context;

    public ShopDetailPresenter(Context context, ShopDetailContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryShopDetail(Map<String, Object> map) {
        module.queryShopDetail(map, this);
    }

    @Override
    public void onQueryShopDetailResult(QueryShopDetailBean queryShopDetailBean) {
        // The bean is passed on without a null check.
        view.onQueryShopDetailResult(queryShopDetailBean);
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
