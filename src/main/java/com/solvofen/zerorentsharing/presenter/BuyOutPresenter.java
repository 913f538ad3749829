/*
 * Handles two buy-out steps for BuyOutContract.View: querying buy-out info and paying a buy-out
 * order. Each request passes its parameter map and this presenter to BuyOutModel, and the matching
 * result method, like the start, fail and success events, forwards to the view.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.BuyOutOrderPayBean;
import com.solvofen.zerorentsharing.bean.QueryBuyOutInfoBean;
import com.solvofen.zerorentsharing.contract.BuyOutContract;
import com.solvofen.zerorentsharing.model.BuyOutModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BuyOutPresenter extends BasePresenter<BuyOutModel, BuyOutContract.View>
        implements BuyOutContract.Presenter {

    Disposable disposable;
    BuyOutContract.View view;
    Context context;

    public BuyOutPresenter(Context context, BuyOutContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryBuyOutInfo(Map<String, Object> paramMap) {
        module.queryBuyOutInfo(paramMap, this);
    }

    @Override
    public void onQueryBuyOutInfoResult(QueryBuyOutInfoBean bean) {
        view.onQueryBuyOutInfoResult(bean);
    }

    @Override
    public void buyOutOrderPay(Map<String, Object> paramMap) {
        // The map is passed through with no checks; which keys it needs is left to the caller and
        // the model.
        module.buyOutOrderPay(paramMap, this);
    }

    @Override
    public void onBuyOutOrderPayResult(BuyOutOrderPayBean bean) {
        view.onBuyOutOrderPayResult(bean);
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
        // Failures reach the view as the raw Throwable, not as a mapped message.
        view.onFail(e);
    }

    @Override
    public void onPSuccess() {
        view.onSuccess();
    }
}
