/*
 * Callbacks a screen receives as a load starts, succeeds or fails.
 */
package com.solvofen.zerorentsharing.base.inter;

public interface IView {

    /**
     * 开始加载
     */
    void onStartLoading();

    /**
     * 加载成功
     */
    void onSuccess();


    /**
     * 加载失败
     */
    void onFail(Throwable e);
}
