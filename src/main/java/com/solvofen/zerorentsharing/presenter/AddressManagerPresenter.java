/*
 * Relays address-list queries from AddressManagerContract.View to AddressManagerModel by passing
 * the parameter map and this presenter to the inherited module, then forwards the
 * QueryAddressListBean and the start, fail and success events to the view without change.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.QueryAddressListBean;
import com.solvofen.zerorentsharing.contract.AddressManagerContract;
import com.solvofen.zerorentsharing.model.AddressManagerModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AddressManagerPresenter extends BasePresenter<AddressManagerModel, AddressManagerContract.View>
        implements AddressManagerContract.Presenter {

    Disposable disposable;
    AddressManagerContract.View view;
    Context context;

    public AddressManagerPresenter(Context context, AddressManagerContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryAddressList(Map<String, Object> paramMap) {
        module.queryAddressList(paramMap, this);
    }

    @Override
    public void onQueryAddressListResult(QueryAddressListBean bean) {
        // There is no null check: a null bean reaches the view as it is.
        view.onQueryAddressListResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Holds only the most recent Disposable; a new one replaces it.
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
