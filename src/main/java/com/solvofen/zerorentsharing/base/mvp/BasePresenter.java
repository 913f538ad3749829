/*
 * Holds one module and one view between attatchWindow and detachWindow.
 */
package com.solvofen.zerorentsharing.base.mvp;

public class BasePresenter<M extends BaseModule, V extends BaseContract.IBaseView> {

    public M module;
    public V view;

    //关联View和Module
    public void attatchWindow(M module, V view) {
        this.module = module;
        this.view = view;
    }

    //解除关联
    public void detachWindow() {
        // Both fields stay null until attatchWindow is called again.
        this.module = null;
        this.view = null;
    }

}
