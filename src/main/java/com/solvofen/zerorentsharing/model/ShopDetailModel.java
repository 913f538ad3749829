/*
 * Loads one shop's detail for a ShopDetailPresenter by passing the caller's map to HttpManager.
 * The call runs on the IO pool, and the result is delivered on the main thread.
 */
package com.solvofen.zerorentsharing.model;

import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryShopDetailBean;
import com.solvofen.zerorentsharing.contract.ShopDetailContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.ShopDetailPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ShopDetailModel extends BaseModule implements ShopDetailContract.Model {

    /**
     * The map is sent unchanged rather than serialized here. The answer is a QueryShopDetailBean.
     */
    @Override
    public void queryShopDetail(Map<String, Object> map, ShopDetailPresenter presenter) {
        HttpManager.getInstance()
                .queryShopDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryShopDetailBean>() {
                    @Override
                    public void onSuccess(QueryShopDetailBean queryShopDetailBean) {
                        // The detail is handed over before onPSuccess.
                        presenter.onQueryShopDetailResult(queryShopDetailBean);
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
                        // The model keeps no reference to the Disposable, so the presenter alone
                        // can dispose of it.
                        presenter.onDisposable(d);
                    }
                });
    }
}
