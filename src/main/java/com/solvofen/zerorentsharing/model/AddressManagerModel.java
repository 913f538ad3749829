/*
 * Loads the user's address list. The query map goes to HttpManager unchanged, the request runs on
 * the RxJava IO scheduler, and the results come back on the Android main thread to the presenter
 * given with the call. The model holds no state, so each call issues an independent request.
 */
package com.solvofen.zerorentsharing.model;

import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryAddressListBean;
import com.solvofen.zerorentsharing.contract.AddressManagerContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.AddressManagerPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AddressManagerModel extends BaseModule implements AddressManagerContract.Model {
    @Override
    public void queryAddressList(Map<String, Object> map, AddressManagerPresenter presenter) {
        HttpManager.getInstance().queryAddressList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryAddressListBean>() {
                    @Override
                    public void onSuccess(QueryAddressListBean queryAddressListBean) {
                        // The list bean is delivered before onPSuccess, so the presenter has the
                        // data by the time success is signalled.
                        presenter.onQueryAddressListResult(queryAddressListBean);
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
                    public void onDisposable(Disposable d) {
                        // The presenter keeps the Disposable and so is the only one that can
                        // cancel this request.
                        presenter.onDisposable(d);
                    }
                });
    }
}
