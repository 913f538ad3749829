/*
 * Declares the Model, View and Presenter roles for a user's search-word history, which can be
 * queried or deleted. Each Presenter request takes a key-value parameter map. The matching Model
 * method also receives the concrete SearchPresenter, so a typed result can be passed back through
 * the presenter's on...Result method and on to the View's callback of the same name.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.DeleteUserHistoryBean;
import com.solvofen.zerorentsharing.bean.QueryUserWordHistoryBean;
import com.solvofen.zerorentsharing.presenter.SearchPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface SearchContract {

    interface Model extends BaseContract.IBaseModule{

        void queryUserWordHistory(Map<String,Object> map, SearchPresenter presenter);
        void deleteUserWordHistory(Map<String,Object> map, SearchPresenter presenter);

    }

    interface View extends BaseContract.IBaseView{
        void onQueryUserWordHistoryResult(QueryUserWordHistoryBean bean);
        void onDeleteUserWordHistoryResult(DeleteUserHistoryBean bean);
    }

    interface Presenter extends BaseContract.IBasePresenter{
        void queryUserWordHistory(Map<String, Object> map);
        void deleteUserWordHistory(Map<String, Object> map);
        void onQueryUserWordHistoryResult(QueryUserWordHistoryBean bean);
        void onDeleteUserWordHistoryResult(DeleteUserHistoryBean bean);
        /**
         * Receives the RxJava Disposable of a running request.
         */
        void onDisposable(Disposable disposable);

    }
}
