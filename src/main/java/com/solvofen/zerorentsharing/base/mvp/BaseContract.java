/*
 * Groups the contract interfaces that presenters, views and modules implement. Views reuse the
 * three loading callbacks from IView, and modules declare no methods.
 */
package com.solvofen.zerorentsharing.base.mvp;

import com.solvofen.zerorentsharing.base.inter.IView;

public class BaseContract {

    /**
     * Presenter主导者
     */
    public interface IBasePresenter {
        //开始加载
        void onPStart();

        //加载成功
        void onPSuccess();


        //加载失败
        void onPFail(Throwable e);
    }

    /**
     * 工人，负责接收主导者给的任务
     */
    public interface IBaseView extends IView {
    }


    /**
     * 干活的人
     */
    public interface IBaseModule {
    }
}
