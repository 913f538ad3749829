/*
 * Requests the strict-selection product data through HttpManager's shared instance and hands the
 * result to a TabProductPresenter. The ApiSubscriber's four callbacks map onto the presenter: the
 * result handler plus onPSuccess, onPFail, onPStart and onDisposable. The class holds no state.
 */
package com.solvofen.zerorentsharing.model;

import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryStrictSelectionBean;
import com.solvofen.zerorentsharing.contract.TabProductContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.TabProductPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TabProductModel extends BaseModule implements TabProductContract.Model {

    @Override
    public void queryStrictSelection(final TabProductPresenter presenter) {
        HttpManager.getInstance().queryStrictSelection()
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread()) //请求完成后在主线程中执行
                .subscribe(new ApiSubscriber<QueryStrictSelectionBean>() {
                    @Override
                    public void onSuccess(QueryStrictSelectionBean bean) {
                        // The bean reaches onQueryStrictSelectionResult before onPSuccess runs, so
                        // the data is in place first.
                        presenter.onQueryStrictSelectionResult(bean);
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
                        presenter.onDisposable(d);
                    }
                });
    }
}
