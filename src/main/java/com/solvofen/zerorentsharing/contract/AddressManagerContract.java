/*
 * Declares the Presenter, View and Model for loading a user's address list. The presenter's
 * queryAddressList takes a params map, the Model receives that map plus the concrete
 * AddressManagerPresenter, and a QueryAddressListBean is handed on through
 * onQueryAddressListResult, which both presenter and view declare.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.QueryAddressListBean;
import com.solvofen.zerorentsharing.presenter.AddressManagerPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface AddressManagerContract {

    interface Presenter extends BaseContract.IBasePresenter {

        void queryAddressList(Map<String, Object> params);

        void onQueryAddressListResult(QueryAddressListBean queryAddressListBean);

        void onDisposable(Disposable disposable);


    }

    interface View extends BaseContract.IBaseView {

        void onQueryAddressListResult(QueryAddressListBean queryAddressListBean);

    }

    interface Model extends BaseContract.IBaseModule {
        void queryAddressList(Map<String, Object> params, AddressManagerPresenter presenter);
    }
}
