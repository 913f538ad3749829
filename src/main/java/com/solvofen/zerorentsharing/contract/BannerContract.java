/*
 * Declares the Presenter, View and Model for fetching banner data. The result travels as a raw
 * String through onQueryBannerResult, so parsing it is left to the presenter or view.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.presenter.BannerPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface BannerContract {

    interface Presenter extends BaseContract.IBasePresenter {

        void queryBanner(Map<String, Object> params);

        void onQueryBannerResult(String bannerResult);

        /**
         * Takes the request's RxJava Disposable so the presenter can dispose it later.
         */
        void onDisposable(Disposable disposable);

    }

    interface View extends BaseContract.IBaseView {

        void onQueryBannerResult(String bannerResult);

    }

    interface Model extends BaseContract.IBaseModule {
        void queryBanner(Map<String, Object> params, BannerPresenter presenter);
    }
}
