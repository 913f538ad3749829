/*
 * Backs the order confirmation screen with seven requests: the last used address, the Dto info
 * list, real-name info by uid, the user's certification, a face-auth certify URL, face-auth init,
 * and the order submission itself. Every request passes its input and this presenter to
 * ConfirmOrderInfoModel, and each matching on...Result method hands its bean or string to
 * ConfirmOrderInfoContract.View. All seven share the start, fail and success events.
 */
package com.solvofen.zerorentsharing.presenter;

import android.content.Context;

import com.solvofen.zerorentsharing.base.mvp.BasePresenter;
import com.solvofen.zerorentsharing.bean.CommitUserSubmitOrderBean;
import com.solvofen.zerorentsharing.bean.GetFaceAuthCertifyUrlBean;
import com.solvofen.zerorentsharing.bean.GetLastUserAddressBean;
import com.solvofen.zerorentsharing.bean.QueryDtoInfoListBean;
import com.solvofen.zerorentsharing.bean.QueryRealNameAuthInfoBean;
import com.solvofen.zerorentsharing.bean.QueryUserCertifyBean;
import com.solvofen.zerorentsharing.contract.ConfirmOrderInfoContract;
import com.solvofen.zerorentsharing.model.ConfirmOrderInfoModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ConfirmOrderInfoPresenter extends BasePresenter<ConfirmOrderInfoModel, ConfirmOrderInfoContract.View>
        implements ConfirmOrderInfoContract.Presenter {

    Disposable disposable;
    ConfirmOrderInfoContract.View view;
    Context context;

    public ConfirmOrderInfoPresenter(Context context, ConfirmOrderInfoContract.View view) {
        this.view = view;
        this.context = context;
    }


    @Override
    public void getLastUserAddress(Map<String, Object> paramMap) {
        module.getLastUserAddress(paramMap, this);
    }

    @Override
    public void onGetLastUserAddressResult(GetLastUserAddressBean bean) {
        view.onGetLastUserAddressResult(bean);
    }

    @Override
    public void queryDtoList(String paramsJson) {
        // queryDtoList and submitOrder take a string named paramsJson, while the other requests
        // take a parameter map.
        module.queryDtoList(paramsJson, this);
    }

    @Override
    public void onQueryDtoListResult(QueryDtoInfoListBean bean) {
        view.onQueryDtoListResult(bean);
    }

    @Override
    public void getByUid(Map<String, Object> paramMap) {
        module.getByUid(paramMap, this);
    }

    @Override
    public void onGetByUiResult(QueryRealNameAuthInfoBean bean) {
        // The view method shares this odd name, onGetByUiResult, and receives the
        // QueryRealNameAuthInfoBean asked for by getByUid.
        view.onGetByUiResult(bean);
    }


    @Override
    public void submitOrder(String paramsJson) {
        module.submitOrder(paramsJson, this);
    }

    @Override
    public void onSubmitOrderResult(CommitUserSubmitOrderBean bean) {
        view.onSubmitOrderResult(bean);
    }


    @Override
    public void getFaceAuthCertifyUrl(Map<String, Object> paramMap) {
        module.getFaceAuthCertifyUrl(paramMap, this);
    }

    @Override
    public void onGetFaceAuthCertifyUrlResult(GetFaceAuthCertifyUrlBean bean) {
        view.onGetFaceAuthCertifyUrlResult(bean);
    }

    @Override
    public void queryUserCertify(Map<String, Object> paramMap) {
        module.queryUserCertify(paramMap, this);
    }

    @Override
    public void onQueryUserCertifyResult(QueryUserCertifyBean bean) {
        view.onQueryUserCertifyResult(bean);
    }

    @Override
    public void queryFaceAuthInitAsync(Map<String, Object> paramMap) {
        module.queryFaceAuthInitAsync(paramMap, this);
    }

    @Override
    public void onQueryFaceAuthInitAsyncResult(String bean) {
        // The face-auth init result is a plain String, passed on without parsing.
        view.onQueryFaceAuthInitAsyncResult(bean);
    }

    @Override
    public void onDisposable(Disposable disposable) {
        // All seven requests write this one field, so it holds only the Disposable handed over
        // last.
        this.disposable = disposable;
    }

    @Override
    public void onPStart() {
        view.onStartLoading();
    }

    @Override
    public void onPFail(Throwable e) {
        // Because every request shares this method, the Throwable itself is the view's only clue
        // to which request failed.
        view.onFail(e);
    }

    @Override
    public void onPSuccess() {
        view.onSuccess();
    }
}
