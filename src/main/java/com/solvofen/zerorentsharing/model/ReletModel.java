/*
 * Carries out the network work behind a ReletPresenter: two lookups of order stages, one by order
 * id and one by buy-out order id, and two submissions. The lookups pass their map straight to
 * HttpManager, while the submissions first serialize the map to a JSON body with Gson. Every call
 * runs on the IO pool, returns on the main thread, and forwards start, disposable, success and
 * failure to the presenter. On success the typed result goes to its own presenter method before
 * the shared onPSuccess. No state is kept between calls, so requests may overlap.
 */
package com.solvofen.zerorentsharing.model;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiSubscriber;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.OrderByStagerPayBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByBuyOutOrderIdBean;
import com.solvofen.zerorentsharing.bean.QueryOrderByStagesByOrderIdBean;
import com.solvofen.zerorentsharing.bean.UserAllNewOrderReletBean;
import com.solvofen.zerorentsharing.contract.ReletContract;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.presenter.ReletPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReletModel extends BaseModule implements ReletContract.Model {

    /**
     * The map is handed to HttpManager as is. The response is a QueryOrderByStagesByOrderIdBean.
     */
    @Override
    public void queryOrderByStagesByOrderId(Map<String, Object> map, ReletPresenter presenter) {
        // The network work runs on the IO pool, and every callback is delivered on the main thread
        // so the presenter can update the UI.
        HttpManager.getInstance()
                .queryOrderByStagesByOrderId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryOrderByStagesByOrderIdBean>() {
                    @Override
                    public void onSuccess(QueryOrderByStagesByOrderIdBean queryOrderByStagesByOrderIdBean) {
                        // The result is handed over before onPSuccess, so the presenter's success
                        // step sees fresh data.
                        presenter.onQueryOrderByStagesByOrderIdResult(queryOrderByStagesByOrderIdBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // No result callback and no onPSuccess follow a failure.
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        // The model keeps no reference to the Disposable, so cancelling is up to
                        // the presenter.
                        presenter.onDisposable(d);
                    }
                });
    }

    /**
     * Follows the same flow as queryOrderByStagesByOrderId but is keyed by the buy-out order. Its
     * result goes to a separate presenter method, onQueryOrderByStagesByButOutOrderIDResult, so
     * the two lookups' answers never share a callback.
     */
    @Override
    public void queryOrderByStagesByBuyOutOrderId(Map<String, Object> map, ReletPresenter presenter) {
        HttpManager.getInstance()
                .queryOrderByStagesByBuyOutOrderId(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<QueryOrderByStagesByBuyOutOrderIdBean>() {
                    @Override
                    public void onSuccess(QueryOrderByStagesByBuyOutOrderIdBean queryOrderByStagesByBuyOutOrderIdBean) {
                        presenter.onQueryOrderByStagesByButOutOrderIDResult(queryOrderByStagesByBuyOutOrderIdBean);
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
     * The map is serialized to JSON here because this endpoint takes a RequestBody rather than the
     * map. Creating a new Gson per call avoids any shared state.
     */
    @Override
    public void orderByStagesPay(Map<String, Object> map, ReletPresenter presenter) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // The media type declares UTF-8 JSON, which matches Gson's output.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpManager.getInstance()
                .orderByStagesPay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<OrderByStagerPayBean>() {
                    @Override
                    public void onSuccess(OrderByStagerPayBean orderByStagerPayBean) {
                        // The payment result reaches the presenter before onPSuccess.
                        presenter.onOrderByStagesPayResult(orderByStagerPayBean);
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
     * Follows the same JSON-body flow as orderByStagesPay for the relet submission. The answer is
     * delivered as a UserAllNewOrderReletBean.
     */
    @Override
    public void userAllNewOrderRelet(Map<String, Object> map, ReletPresenter presenter) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        HttpManager.getInstance()
                .userAllNewOrderRelet(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserAllNewOrderReletBean>() {
                    @Override
                    public void onSuccess(UserAllNewOrderReletBean userAllNewOrderReletBean) {
                        presenter.onUserAllNewOrderReletResult(userAllNewOrderReletBean);
                        presenter.onPSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure goes only to onPFail, and the relet result callback is skipped.
                        presenter.onPFail(e);
                    }

                    @Override
                    public void onStart() {
                        presenter.onPStart();
                    }

                    @Override
                    public void onDisposable(Disposable d) {
                        // Ownership of the Disposable passes to the presenter.
                        presenter.onDisposable(d);
                    }
                });
    }
}
