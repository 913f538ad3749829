/*
 * Connects the add and edit address screen to AddEditAddressModel: each request method forwards
 * its parameter map, with this presenter as the callback target, to the inherited module. The
 * on... methods relay result beans and the start, fail and success events straight to the view.
 * Besides the view and context, the only state kept is the latest Disposable.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.AddUserAddressBean;
import com.solvofen.zerorentsharing.bean.DeleteAddressBean;
import com.solvofen.zerorentsharing.contract.AddEditAddressContract;
import com.solvofen.zerorentsharing.model.AddEditAddressModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class AddEditAddressPresenter extends BasePresenter<AddEditAddressModel, AddEditAddressContract.View>
        implements AddEditAddressContract.Presenter {

    Disposable disposable;
    AddEditAddressContract.View view;
    Context context;

    public AddEditAddressPresenter(Context context, AddEditAddressContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void addUserAddress(Map<String, Object> paramMap) {
        module.addUserAddress(paramMap, this);
    }

    @Override
    public void onAddUserAddressResult(AddUserAddressBean bean) {
        view.onAddUserAddressResult(bean);
    }

    @Override
    public void modifyUserAddress(Map<String, Object> paramMap) {
        module.modifyUserAddress(paramMap, this);
    }

    @Override
    public void onDeleteUserAddressResult(DeleteAddressBean bean) {
        view.onDeleteUserAddressResult(bean);
    }

    @Override
    public void deleteUserAddress(Map<String, Object> paramMap) {
        module.deleteUserAddress(paramMap, this);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // Each call replaces the stored Disposable; earlier ones are not kept here.
        this.disposable = disposable;
    }

    @Override
    public void onPStart() {
        view.onStartLoading();
    }

    @Override
    public void onPFail(Throwable e) {
        // The throwable reaches the view unchanged; no mapping through handleException happens in
        // this class.
        view.onFail(e);
    }

    @Override
    public void onPSuccess() {
        view.onSuccess();
    }
}
