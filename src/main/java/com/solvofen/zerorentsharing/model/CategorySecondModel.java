/*
 * Fetches product categories and the products within a category, reporting each response to the
 * presenter handed in with the call. The two methods send their input differently.
 * queryCategoryProduct serializes its map into a JSON request body, while queryProductCategory
 * passes the map to HttpManager as it is. Both run on the RxJava IO scheduler, observe on the
 * Android main thread, and share the same presenter lifecycle callbacks.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryProductCategoryBean;
import com.solvofen.zerorentsharing.bean.QueryProductListBean;
import com.solvofen.zerorentsharing.contract.CategorySecondContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.CategorySecondPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CategorySecondModel extends BaseModule implements CategorySecondContract.Model {
    @Override
    public void queryCategoryProduct(Map<String, Object> map, CategorySecondPresenter presenter) {
        // Gson writes the whole map as one JSON object; for example, "x" mapped to 1 gives
        // {"x":1}. The text is sent with a UTF-8 charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        HttpManager.getInstance().queryCategoryProduct(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryProductListBean>() {
                    @Override
                    public void onSuccess(QueryProductListBean queryProductListBean) {
                        // A product list arrives through onQueryProductListResult rather than a
                        // category callback. The presenter can tell the two requests apart by
                        // which result method fires.
                        presenter.onQueryProductListResult(queryProductListBean);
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
    public void queryProductCategory(Map<String, Object> map, CategorySecondPresenter presenter) {
        // Unlike queryCategoryProduct, the map is not serialized here; HttpManager decides how its
        // entries are sent.
        HttpManager.getInstance().queryProductCategory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryProductCategoryBean>() {
                    @Override
                    public void onSuccess(QueryProductCategoryBean queryProductCategoryBean) {
                        presenter.onQueryProductCategoryResult(queryProductCategoryBean);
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
                        // If both requests are in flight at once, the presenter receives two
                        // Disposables through this method and must handle each one.
                        presenter.onDisposable(d);
                    }
                });
    }
}
