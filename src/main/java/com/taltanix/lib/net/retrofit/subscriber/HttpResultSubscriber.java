package com.taltanix.lib.net.retrofit.subscriber;

import com.taltanix.lib.net.retrofit.HttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reads the server's envelope: success goes to onSuccess, a server error code to onError with
 * the server's message, a failed connection or an unreadable answer to onError with CODE_NETWORK.
 */
public abstract class HttpResultSubscriber<T> implements Observer<HttpResult<T>> {
    public static final int CODE_NETWORK = -1;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        if (result.getCode() == HttpResult.CODE_SUCCESS) {
            onSuccess(result.getData());
        } else {
            onError(new Throwable(result.getMsg()), result.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(e, CODE_NETWORK);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T data);

    public abstract void onError(Throwable e, int code);
}
