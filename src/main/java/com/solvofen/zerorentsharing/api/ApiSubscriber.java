package com.solvofen.zerorentsharing.api;

import com.solvofen.zerorentsharing.application.MApplication;
import com.solvofen.zerorentsharing.net.ExceptionHandle;
import com.solvofen.zerorentsharing.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer handed to every request. Subscribing reports the Disposable and then onStart; a result
 * goes to onSuccess; any failure goes to onFailure as an ExceptionHandle.ResponeThrowable whose
 * message is the server's errorMessage when the server answered with an error.
 */
public abstract class ApiSubscriber<T> implements Observer<T> {

    /**
     * GsonResponseBodyConverter throws a RuntimeException with the message
     * "code--errorMessage--errorCode" for a server error.
     */
    private static final String SERVER_ERROR_PREFIX = "code--";

    public abstract void onStart();

    public abstract void onDisposable(Disposable d);

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
        onDisposable(d);
        onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        ExceptionHandle.ResponeThrowable ex = ExceptionHandle.handleException(e);
        String message = e.getMessage();
        if (message != null && message.startsWith(SERVER_ERROR_PREFIX)) {
            // Keep the server's own message instead of the generic "网络错误".
            String rest = message.substring(SERVER_ERROR_PREFIX.length());
            int end = rest.lastIndexOf("--");
            ex.setMessage(end >= 0 ? rest.substring(0, end) : rest);
        }
        // No screen shows a failure itself, so the message reaches the user here.
        ToastUtils.SingleToastUtil(MApplication.getInstance(), ex.getMessage());
        onFailure(ex);
    }

    @Override
    public void onComplete() {
    }
}
