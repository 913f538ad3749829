/*
 * Forwards banner queries to BannerModel, with this presenter as the callback, and hands the
 * results and loading events to BannerContract.View unchanged.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.contract.BannerContract;
import com.solvofen.zerorentsharing.model.BannerModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BannerPresenter extends BasePresenter<BannerModel, BannerContract.View>
        implements BannerContract.Presenter {

    Disposable disposable;
    BannerContract.View view;
    Context context;

    public BannerPresenter(Context context, BannerContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryBanner(Map<String, Object> paramMap) {
        module.queryBanner(paramMap, this);
    }

    @Override
    public void onQueryBannerResult(String bean) {
        // The banner result arrives as a String rather than a bean and is passed on untouched as
        // text.
        view.onQueryBannerResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Replaced on each call; only the latest Disposable is kept.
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
