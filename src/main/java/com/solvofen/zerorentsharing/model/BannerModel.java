/*
 * Fetches banner data and hands it to the presenter passed in. The request runs on the RxJava IO
 * scheduler, and the callbacks are delivered on the Android main thread.
 */
package com.solvofen.zerorentsharing.model;

import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.contract.BannerContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.BannerPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class BannerModel extends BaseModule implements BannerContract.Model {
    @Override
    public void queryBanner(Map<String, Object> map, BannerPresenter presenter) {
        HttpManager.getInstance().queryBanner(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        presenter.onQueryBannerResult(s);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // Failures go only to onPFail; onQueryBannerResult and onPSuccess are not
                        // called for them.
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
