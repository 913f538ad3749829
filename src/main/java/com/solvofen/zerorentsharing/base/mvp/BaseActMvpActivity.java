/*
 * Base activity that wires a presenter to its module and to the activity itself as the view while
 * it is being created, and unwires it when it is destroyed. Subclasses supply the presenter, the
 * module and the view setup through the abstract hooks.
 */
package com.solvofen.zerorentsharing.base.mvp;

import android.os.Bundle;

import com.solvofen.zerorentsharing.base.BaseActivity;

public abstract class BaseActMvpActivity<M extends BaseModule, P extends BasePresenter> extends BaseActivity implements BaseContract.IBaseView {
    public P presenter;
    public M model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this returns null, initModule is never called and no binding happens.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attatchWindow(initModule(), this);
        }
        // Runs after binding, so view setup can already use presenter.
        initView();
    }

    //初始化当前需要使用的Presenter
    protected abstract P initPresenter();

    //初始化当前需要使用的Module
    protected abstract BaseModule initModule();

    protected abstract void initView();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachWindow();
        }
    }
}
