/*
 * Sends the requests that add, update and delete a user address, and reports each outcome to the
 * presenter passed in with the call. Each method builds its request and hands it to the
 * HttpManager singleton. The request runs on the RxJava IO scheduler, and its callbacks are
 * delivered on the Android main thread. The model keeps no state of its own. Every response goes
 * to the presenter, either through a result method followed by onPSuccess, or through onPFail,
 * with onPStart and onDisposable forwarded as well.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.AddUserAddressBean;
import com.solvofen.zerorentsharing.bean.DeleteAddressBean;
import com.solvofen.zerorentsharing.contract.AddEditAddressContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.AddEditAddressPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddEditAddressModel extends BaseModule implements AddEditAddressContract.Model {
    @Override
    public void addUserAddress(Map<String, Object> map, AddEditAddressPresenter presenter) {
        // Gson writes the map as a single JSON object. For example, a map holding key "x" with
        // value 1 becomes {"x":1}. The media type makes OkHttp encode that text as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // subscribeOn puts the network call on an IO thread. observeOn then moves every callback
        // below onto the main thread, so the presenter can update views directly from them.
        HttpManager.getInstance().addUserAddress(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AddUserAddressBean>() {
                    @Override
                    public void onSuccess(AddUserAddressBean addUserAddressBean) {
                        // The result bean is handed over before onPSuccess, so the presenter
                        // already holds the data when success is signalled.
                        presenter.onAddUserAddressResult(addUserAddressBean);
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
                        // Passing the Disposable to the presenter lets it cancel the request while
                        // it is in flight. The model keeps no reference to it.
                        presenter.onDisposable(d);
                    }
                });
    }

    @Override
    public void modifyUserAddress(Map<String, Object> map, AddEditAddressPresenter presenter) {
        // The body is built the same way as in addUserAddress; only the HttpManager endpoint
        // differs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().modifyUserAddress(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AddUserAddressBean>() {
                    @Override
                    public void onSuccess(AddUserAddressBean addUserAddressBean) {
                        // Updates report through the same onAddUserAddressResult and
                        // AddUserAddressBean as additions. The presenter therefore cannot tell the
                        // two apart from this callback alone and must track which request it
                        // issued.
                        presenter.onAddUserAddressResult(addUserAddressBean);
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
                        presenter.onDisposable(d);
                    }
                });
    }

    @Override
    public void deleteUserAddress(Map<String, Object> map, AddEditAddressPresenter presenter) {
        // Unlike add and modify, the map is not serialized into a JSON body. It is passed to
        // HttpManager unchanged, so how its entries are sent is decided there.
        HttpManager.getInstance().deleteUserAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DeleteAddressBean>() {
                    @Override
                    public void onSuccess(DeleteAddressBean deleteAddressBean) {
                        // The delete result arrives before onPSuccess. On error only onPFail runs,
                        // and this result method is skipped.
                        presenter.onDeleteUserAddressResult(deleteAddressBean);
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
                        presenter.onDisposable(d);
                    }
                });
    }
}
