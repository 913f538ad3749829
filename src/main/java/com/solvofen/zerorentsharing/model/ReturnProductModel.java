/*
 * Carries out the network side of returning a product, reporting each outcome to a
 * ReturnProductPresenter. One call fetches a list with no parameters; the other two serialize the
 * caller's map to a JSON body and post it. All three run on the IO pool and deliver their
 * callbacks on the main thread. Each callback maps onto a presenter method: start, disposable,
 * failure, or a typed result followed by onPSuccess. The class holds no fields, so the three
 * requests are independent.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.CommitOrderBackBean;
import com.solvofen.zerorentsharing.bean.QueryOrderGiveBackAddressBean;
import com.solvofen.zerorentsharing.contract.ReturnProductContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.ReturnProductPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReturnProductModel extends BaseModule implements ReturnProductContract.Model {
    /**
     * Takes no parameters. The response is typed as a raw String, so parsing is left to the
     * presenter's onSelectExpressListResult.
     */
    @Override
    public void selectExpressList(ReturnProductPresenter presenter) {
        // The call runs on the IO pool, and its callbacks come back on the main thread.
        HttpManager.getInstance()
                .selectExpressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    public void onSuccess(String selectExpressListBean) {
                        // The raw text is passed on before onPSuccess.
                        presenter.onSelectExpressListResult(selectExpressListBean);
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

    /**
     * Serializes the map with a new Gson and sends it as a UTF-8 JSON body. The answer is a
     * QueryOrderGiveBackAddressBean.
     */
    @Override
    public void queryOrderGiveBackAddress(Map<String, Object> map, ReturnProductPresenter presenter) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpManager.getInstance()
                .queryOrderGiveBackAddress(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryOrderGiveBackAddressBean>() {
                    @Override
                    public void onSuccess(QueryOrderGiveBackAddressBean queryOrderGiveBackAddressBean) {
                        // Handing over the data first lets onPSuccess rely on the result already
                        // being stored.
                        presenter.onQueryOrderGiveBackAddressResult(queryOrderGiveBackAddressBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // On failure only onPFail runs.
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

    /**
     * Uses the same JSON-body flow as queryOrderGiveBackAddress for submitting the return. The
     * presenter receives a CommitOrderBackBean.
     */
    @Override
    public void commitOrderBack(Map<String, Object> map, ReturnProductPresenter presenter) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpManager.getInstance()
                .commitOrderBack(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CommitOrderBackBean>() {
                    @Override
                    public void onSuccess(CommitOrderBackBean commitOrderBackBean) {
                        // The result callback runs before onPSuccess, matching the other methods.
                        presenter.onCommitOrderBackResult(commitOrderBackBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures skip both the result callback and onPSuccess.
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        // This model keeps no reference to the Disposable, so only the presenter
                        // can cancel the submission.
                        presenter.onDisposable(d);
                    }
                });
    }
}
