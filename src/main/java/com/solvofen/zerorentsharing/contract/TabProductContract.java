/*
 * Declares the MVP roles for a single request without parameters, queryStrictSelection. The Model
 * gets only the concrete TabProductPresenter, the QueryStrictSelectionBean result is declared on
 * Presenter and View alike, and onDisposable takes the request's RxJava Disposable.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.QueryStrictSelectionBean;
import com.solvofen.zerorentsharing.presenter.TabProductPresenter;

import io.reactivex.disposables.Disposable;

public interface TabProductContract {

    interface Model extends BaseContract.IBaseModule{

        void queryStrictSelection(TabProductPresenter presenter);

    }

    interface View extends BaseContract.IBaseView{

        void onQueryStrictSelectionResult(QueryStrictSelectionBean bean);

    }

    interface Presenter extends BaseContract.IBasePresenter{

        void queryStrictSelection();

        void onQueryStrictSelectionResult(QueryStrictSelectionBean bean);

        void onDisposable(Disposable disposable);

    }

}
