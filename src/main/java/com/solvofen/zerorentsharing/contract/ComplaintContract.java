/*
 * Declares the Presenter, View and Model for complaints. Fetching complaint types takes no
 * parameters, while adding an order complaint passes its parameters as one String rather than a
 * Map. The results come back as QueryComplaintsTypeBean and AddOrderComplaintBean through matching
 * callbacks.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.AddOrderComplaintBean;
import com.solvofen.zerorentsharing.bean.QueryComplaintsTypeBean;
import com.solvofen.zerorentsharing.presenter.ComplaintPresenter;

import io.reactivex.disposables.Disposable;

public interface ComplaintContract {

    interface Presenter extends BaseContract.IBasePresenter {

        void queryComplaintsType();

        void onQueryComplaintsTypeResult(QueryComplaintsTypeBean queryComplaintsTypeBean);

        void addOrderComplaint(String params);

        void onAddOrderComplaintResult(AddOrderComplaintBean addOrderComplaintBean);

        void onDisposable(Disposable disposable);
    }

    interface View extends BaseContract.IBaseView {

        void onQueryComplaintsTypeResult(QueryComplaintsTypeBean queryComplaintsTypeBean);

        void onAddOrderComplaintResult(AddOrderComplaintBean addOrderComplaintBean);


    }

    interface Model extends BaseContract.IBaseModule {

        /**
         * The Model methods take the concrete ComplaintPresenter, so they accept only that class
         * or a subclass, not any Presenter implementation.
         */
        void queryComplaintsType(ComplaintPresenter complaintPresenter);

        void addOrderComplaint(String params, ComplaintPresenter complaintPresenter);

    }
}
