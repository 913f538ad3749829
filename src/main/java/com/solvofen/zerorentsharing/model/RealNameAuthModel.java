/*
 * Submits a user's real-name certification and fetches the stored certification info, forwarding
 * each outcome to a RealNameAuthPresenter. Both calls run on the RxJava IO pool and report on the
 * main thread. They use ApiSubscriber callbacks that map start, disposable, success and failure
 * one for one onto presenter methods. The class keeps no state between calls.
 */
package com.solvofen.zerorentsharing.model;

import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryRealNameAuthInfoBean;
import com.solvofen.zerorentsharing.bean.RealNameAuthBean;
import com.solvofen.zerorentsharing.contract.RealNameAuthContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.RealNameAuthPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RealNameAuthModel extends BaseModule implements RealNameAuthContract.Model {
    /**
     * The caller supplies finished JSON text, which is wrapped unchanged as a UTF-8
     * application/json body. Unlike the map-based methods elsewhere, nothing is serialized here,
     * so whatever text is passed reaches the server as it stands.
     */
    @Override
    public void userCertificationAuth(String json, RealNameAuthPresenter presenter) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpManager.getInstance()
                .userCertificationAuth(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<RealNameAuthBean>() {
                    @Override
                    public void onSuccess(RealNameAuthBean realNameAuthBean) {
                        // The result arrives before onPSuccess, so success handling can rely on
                        // the data already being there.
                        presenter.onUserCertificationAuthResult(realNameAuthBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure only onPFail runs; the result and success callbacks are
                        // skipped.
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        // The model keeps no reference to the Disposable, so the presenter alone
                        // can cancel the request.
                        presenter.onDisposable(d);
                    }
                });
    }

    /**
     * Passes the map straight to HttpManager without JSON serialization. The answer comes back as
     * a QueryRealNameAuthInfoBean through onGetByUiResult.
     */
    @Override
    public void getByUid(Map<String, Object> map, RealNameAuthPresenter presenter) {
        HttpManager.getInstance()
                .getByUid(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryRealNameAuthInfoBean>() {
                    @Override
                    public void onSuccess(QueryRealNameAuthInfoBean queryRealNameAuthInfoBean) {
                        presenter.onGetByUiResult(queryRealNameAuthInfoBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Any failure ends here, with no result callback and no onPSuccess.
                        presenter.onPFail(e);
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
