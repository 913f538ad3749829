/*
 * Fragment counterpart of the MVP activity base. Within init it creates the presenter and binds it
 * to a module and to this fragment, then runs view setup and then the first step. It unbinds the
 * presenter in onDestroy.
 */
package com.solvofen.zerorentsharing.base.mvp;

import com.solvofen.zerorentsharing.base.BaseFragment;

public abstract class BaseMvpFragment<M extends BaseModule, P extends BasePresenter> extends BaseFragment implements BaseContract.IBaseView {

    public P presenter;

    @Override
    public void init() {
        super.init();
        presenter = initPresenter();
        if (presenter != null) {
            // The module is created only when a presenter exists.
            presenter.attatchWindow(initModule(), this);
        }
        // initView runs before initStep, and both run after binding.
        initView();
        initStep();
    }

    //初始化当前需要使用的Presenter
    protected abstract P initPresenter();

    //初始化当前需要使用的Module
    protected abstract M initModule();

    protected abstract void initView();

    protected abstract void initStep();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachWindow();
        }
    }
}
