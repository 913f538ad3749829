/*
 * Connects the search screen's keyword history to its model: one request loads the user's past
 * search words, another deletes them, and each reply is handed back to the view. Both requests
 * forward the caller's map unchanged, with this presenter as the callback target. The view
 * receives the result beans and the start, success and failure signals exactly as delivered.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.DeleteUserHistoryBean;
import com.solvofen.zerorentsharing.bean.QueryUserWordHistoryBean;
import com.solvofen.zerorentsharing.contract.SearchContract;
import com.solvofen.zerorentsharing.model.SearchModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchModel, SearchContract.View> implements SearchContract.Presenter {
    Disposable disposable;
    SearchContract.View view;
    Context context;

    public SearchPresenter(Context context, SearchContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryUserWordHistory(Map<String, Object> map) {
        module.queryUserWordHistory(map, this);
    }

    @Override
    public void onQueryUserWordHistoryResult(QueryUserWordHistoryBean queryUserWordHistoryBean) {
        view.onQueryUserWordHistoryResult(queryUserWordHistoryBean);
    }

    @Override
    public void deleteUserWordHistory(Map<String, Object> map) {
        // This presenter does not reload the history after a delete, so a view that wants a fresh
        // list must call queryUserWordHistory again.
        module.deleteUserWordHistory(map, this);
    }

    @Override
    public void onDeleteUserWordHistoryResult(DeleteUserHistoryBean deleteUserHistoryBean) {
        view.onDeleteUserWordHistoryResult(deleteUserHistoryBean);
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
