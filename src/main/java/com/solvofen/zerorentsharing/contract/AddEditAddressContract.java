/*
 * Groups the Presenter, View and Model interfaces for adding, modifying and deleting a user
 * address. Each Model method also receives the concrete AddEditAddressPresenter, so an
 * implementation can report back through its onAddUserAddressResult and onDeleteUserAddressResult,
 * which the View mirrors.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.AddUserAddressBean;
import com.solvofen.zerorentsharing.bean.DeleteAddressBean;
import com.solvofen.zerorentsharing.presenter.AddEditAddressPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface AddEditAddressContract {

    interface Presenter extends BaseContract.IBasePresenter {

        void addUserAddress(Map<String, Object> params);

        void onAddUserAddressResult(AddUserAddressBean addUserAddressBean);

        /**
         * None of the three interfaces declares a result callback for modifyUserAddress, unlike
         * add and delete.
         */
        void modifyUserAddress(Map<String, Object> params);

        void deleteUserAddress(Map<String, Object> params);

        void onDeleteUserAddressResult(DeleteAddressBean deleteAddressBean);

        /**
         * Receives the RxJava Disposable of a running request, so the presenter can dispose it
         * when the result is no longer wanted.
         */
        void onDisposable(Disposable disposable);


    }

    interface View extends BaseContract.IBaseView {

        void onAddUserAddressResult(AddUserAddressBean addUserAddressBean);

        void onDeleteUserAddressResult(DeleteAddressBean deleteAddressBean);


    }

    interface Model extends BaseContract.IBaseModule {
        void addUserAddress(Map<String, Object> params, AddEditAddressPresenter presenter);

        void modifyUserAddress(Map<String, Object> params, AddEditAddressPresenter presenter);

        void deleteUserAddress(Map<String, Object> params, AddEditAddressPresenter presenter);
    }
}
