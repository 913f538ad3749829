/*
 * Fetches and deletes a user's word history for a SearchPresenter. Both methods pass the caller's
 * map straight to HttpManager, run the call on the IO pool, and deliver results on the main
 * thread. Each response goes to its own presenter method and is followed by onPSuccess. Start,
 * failure and the Disposable are forwarded the same way in both methods.
 */
package com.solvofen.zerorentsharing.model;

import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.DeleteUserHistoryBean;
import com.solvofen.zerorentsharing.bean.QueryUserWordHistoryBean;
import com.solvofen.zerorentsharing.contract.SearchContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.SearchPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SearchModel extends BaseModule implements SearchContract.Model {
    /**
     * The map goes to HttpManager unchanged, and the answer is a QueryUserWordHistoryBean.
     */
    @Override
    public void queryUserWordHistory(Map<String, Object> map, SearchPresenter presenter) {
        HttpManager.getInstance()
                .queryUserWordHistory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryUserWordHistoryBean>() {
                    @Override
                    public void onSuccess(QueryUserWordHistoryBean queryUserWordHistoryBean) {
                        // The data is delivered before onPSuccess, so success handling sees the
                        // loaded history.
                        presenter.onQueryUserWordHistoryResult(queryUserWordHistoryBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed request produces only onPFail.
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

    /**
     * The delete request uses the same unchanged-map flow as the query. Its result comes back as a
     * DeleteUserHistoryBean through onDeleteUserWordHistoryResult.
     */
    @Override
    public void deleteUserWordHistory(Map<String, Object> map, SearchPresenter presenter) {
        HttpManager.getInstance()
                .deleteUserWordHistory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DeleteUserHistoryBean>() {
                    @Override
                    public void onSuccess(DeleteUserHistoryBean deleteUserHistoryBean) {
                        // The delete result precedes onPSuccess.
                        presenter.onDeleteUserWordHistoryResult(deleteUserHistoryBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        // The Disposable belongs to the presenter from here on, since the model
                        // keeps no copy.
                        presenter.onDisposable(d);
                    }
                });
    }
}
