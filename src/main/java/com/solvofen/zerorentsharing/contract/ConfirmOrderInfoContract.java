/*
 * Declares the Presenter, View and Model for confirming and submitting an order: querying a DTO
 * list, real-name info by uid, a face-auth certify URL, face-auth init, the last user address,
 * user certification, and the submission itself. Each presenter request has a Model method of the
 * same name that also takes the concrete ConfirmOrderInfoPresenter, and each result callback is
 * repeated on the View. Nothing in these interfaces enforces an order among the calls.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.CommitUserSubmitOrderBean;
import com.solvofen.zerorentsharing.bean.GetFaceAuthCertifyUrlBean;
import com.solvofen.zerorentsharing.bean.GetLastUserAddressBean;
import com.solvofen.zerorentsharing.bean.QueryDtoInfoListBean;
import com.solvofen.zerorentsharing.bean.QueryRealNameAuthInfoBean;
import com.solvofen.zerorentsharing.bean.QueryUserCertifyBean;
import com.solvofen.zerorentsharing.presenter.ConfirmOrderInfoPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface ConfirmOrderInfoContract {

    interface Presenter extends BaseContract.IBasePresenter {

        /**
         * queryDtoList and submitOrder take their parameters as a single String, while the other
         * five requests take a Map.
         */
        void queryDtoList(String params);

        void onQueryDtoListResult(QueryDtoInfoListBean queryDtoInfoListBean);

        void getByUid(Map<String, Object> params);

        /**
         * The callback for getByUid is named onGetByUiResult on both the Presenter and the View,
         * so implementations must use that exact name.
         */
        void onGetByUiResult(QueryRealNameAuthInfoBean queryRealNameAuthInfoBean);

        void getFaceAuthCertifyUrl(Map<String, Object> params);

        void onGetFaceAuthCertifyUrlResult(GetFaceAuthCertifyUrlBean getFaceAuthCertifyUrlBean);

        void queryFaceAuthInitAsync(Map<String, Object> params);

        /**
         * The face-auth init result arrives as a raw String, unlike the other six callbacks, which
         * receive typed beans.
         */
        void onQueryFaceAuthInitAsyncResult(String faceAuthInitAsyncResult);

        void getLastUserAddress(Map<String, Object> params);

        void onGetLastUserAddressResult(GetLastUserAddressBean getLastUserAddressBean);

        /**
         * Receives the RxJava Disposable of a running request so the presenter can dispose it when
         * the screen no longer needs the result.
         */
        void onDisposable(Disposable disposable);

        void submitOrder(String params);

        void onSubmitOrderResult(CommitUserSubmitOrderBean commitUserSubmitOrderBean);

        void queryUserCertify(Map<String, Object> params);

        void onQueryUserCertifyResult(QueryUserCertifyBean queryUserCertifyBean);
    }

    interface View extends BaseContract.IBaseView {

        void onQueryDtoListResult(QueryDtoInfoListBean queryDtoInfoListBean);

        void onGetByUiResult(QueryRealNameAuthInfoBean queryRealNameAuthInfoBean);

        void onGetFaceAuthCertifyUrlResult(GetFaceAuthCertifyUrlBean getFaceAuthCertifyUrlBean);

        void onQueryFaceAuthInitAsyncResult(String faceAuthInitAsyncResult);

        void onGetLastUserAddressResult(GetLastUserAddressBean getLastUserAddressBean);

        void onSubmitOrderResult(CommitUserSubmitOrderBean commitUserSubmitOrderBean);

        void onQueryUserCertifyResult(QueryUserCertifyBean queryUserCertifyBean);

    }

    interface Model extends BaseContract.IBaseModule {

        void queryDtoList(String params, ConfirmOrderInfoPresenter presenter);

        void getByUid(Map<String, Object> params, ConfirmOrderInfoPresenter presenter);

        void getFaceAuthCertifyUrl(Map<String, Object> params, ConfirmOrderInfoPresenter presenter);

        void queryFaceAuthInitAsync(Map<String, Object> params, ConfirmOrderInfoPresenter presenter);

        void getLastUserAddress(Map<String, Object> params, ConfirmOrderInfoPresenter presenter);

        void submitOrder(String params, ConfirmOrderInfoPresenter presenter);

        void queryUserCertify(Map<String, Object> params, ConfirmOrderInfoPresenter presenter);
    }
}
