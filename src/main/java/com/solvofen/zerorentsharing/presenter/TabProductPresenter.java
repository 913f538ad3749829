/*
 * Loads the strict-selection product data for a product tab. One parameterless request goes to the
 * model, and the resulting bean, along with the loading, success and failure signals, passes
 * straight to the view.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryStrictSelectionBean;
import com.solvofen.zerorentsharing.contract.TabProductContract;
import com.solvofen.zerorentsharing.model.TabProductModel;

import io.reactivex.disposables.Disposable;

public class TabProductPresenter extends BasePresenter<TabProductModel, TabProductContract.View> implements TabProductContract.Presenter {
    /**
     * Holds the latest handle from onDisposable, and earlier ones are replaced.
     */
    Disposable disposable;
    TabProductContract.View view;
    Context context;


    public TabProductPresenter(Context context, TabProductContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryStrictSelection() {
        // No map is needed, so only this presenter is handed to the model as the callback target.
        module.queryStrictSelection(this);
    }

    @Override
    public void onQueryStrictSelectionResult(QueryStrictSelectionBean queryStrictSelectionBean) {
        view.onQueryStrictSelectionResult(queryStrictSelectionBean);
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
