/*
 * Splits the favourites-list query into MVP roles: the Model's queryMineCollect takes the
 * parameter map plus the concrete MineCollectPresenter, through which its void method can hand a
 * QueryMineCollectBean to onQueryMineCollectResult, whose View twin has the same signature.
 */
package com.solvofen.zerorentsharing.contract;

import com.solvofen.zerorentsharing.base.mvp.BaseContract;
import com.solvofen.zerorentsharing.bean.QueryMineCollectBean;
import com.solvofen.zerorentsharing.presenter.MineCollectPresenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface MineCollectContract {
    interface View extends BaseContract.IBaseView {
        /**
         * 查询收藏列表
         */
        void onQueryMineCollectResult(QueryMineCollectBean queryMineCollectBean);

    }

    interface Model extends BaseContract.IBaseModule {
        /**
         * 查询收藏列表
         */
        void queryMineCollect(Map<String, Object> params, MineCollectPresenter mineCollectPresenter);

    }

    interface Presenter extends BaseContract.IBasePresenter {
        /**
         * 查询收藏列表
         */
        void queryMineCollect(Map<String, Object> params);

        void onQueryMineCollectResult(QueryMineCollectBean queryMineCollectBean);

        /**
         * Receives a request's RxJava Disposable so the presenter can dispose it later.
         */
        void onDisposable(Disposable disposable);
    }
}
