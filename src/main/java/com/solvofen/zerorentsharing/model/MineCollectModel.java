/*
 * Fetches the user's collection list through HttpManager and hands the QueryMineCollectBean to a
 * MineCollectPresenter. The request runs on RxJava's IO scheduler, and its callbacks arrive on the
 * Android main thread.
 */
package com.solvofen.zerorentsharing.model;

import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryMineCollectBean;
import com.solvofen.zerorentsharing.contract.MineCollectContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.MineCollectPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MineCollectModel extends BaseModule implements MineCollectContract.Model {

    @Override
    public void queryMineCollect(Map<String, Object> map, final MineCollectPresenter presenter) {
        // The map goes to HttpManager unchanged, with no JSON body built here. The method returns
        // at once.
        HttpManager.getInstance().queryMineCollect(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryMineCollectBean>() {
                    @Override
                    public void onSuccess(QueryMineCollectBean queryMineCollectBean) {
                        // The bean is delivered before onPSuccess, so the presenter already holds
                        // the list when it runs its general success step.
                        presenter.onQueryMineCollectResult(queryMineCollectBean);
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
                    public void onDisposable(Disposable disposable) {
                        presenter.onDisposable(disposable);
                    }
                });
    }
}
