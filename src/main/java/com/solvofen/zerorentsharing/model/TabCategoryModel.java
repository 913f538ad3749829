/*
 * Loads product categories for a TabCategoryPresenter by handing the caller's map to HttpManager.
 * The call runs on the IO pool, and the result is delivered on the main thread.
 */
package com.solvofen.zerorentsharing.model;

import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryProductCategoryBean;
import com.solvofen.zerorentsharing.contract.TabCategoryContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.TabCategoryPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class TabCategoryModel extends BaseModule implements TabCategoryContract.Model {
    /**
     * The map is passed on without JSON serialization. The response is a QueryProductCategoryBean.
     */
    @Override
    public void queryProductCategory(Map<String, Object> map, TabCategoryPresenter presenter) {
        HttpManager.getInstance()
                .queryProductCategory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryProductCategoryBean>() {
                    @Override
                    public void onSuccess(QueryProductCategoryBean queryProductCategoryBean) {
                        // The categories reach the presenter before onPSuccess.
                        presenter.onQueryProductCategoryResult(queryProductCategoryBean);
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
                        // Ownership of the Disposable passes to the presenter, since the model
                        // keeps no reference.
                        presenter.onDisposable(d);
                    }
                });
    }
}
