/*
 * Fetches the user's collection list through the model and forwards the result to the view. The
 * single request passes its map and this presenter to the inherited module. The reply and the
 * start, failure and success signals go unchanged to the view, and the latest Disposable is kept.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryMineCollectBean;
import com.solvofen.zerorentsharing.contract.MineCollectContract;
import com.solvofen.zerorentsharing.model.MineCollectModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MineCollectPresenter extends BasePresenter<MineCollectModel, MineCollectContract.View> implements MineCollectContract.Presenter {
    MineCollectContract.View view;
    Context context;
    Disposable disposable;

    public MineCollectPresenter(Context context, MineCollectContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryMineCollect(Map<String, Object> map) {
        // The map is handed on as the same reference, unread; module must already be set.
        module.queryMineCollect(map,this);
    }

    @Override
    public void onQueryMineCollectResult(QueryMineCollectBean bean) {
        // A null bean is forwarded as null.
        view.onQueryMineCollectResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Overwrites any Disposable stored earlier.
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
