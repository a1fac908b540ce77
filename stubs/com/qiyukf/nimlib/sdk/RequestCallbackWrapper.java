// Stand-in of the customer-service SDK (its messaging part): the callback that callers extend.
package com.qiyukf.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
    @Override
    public abstract void onResult(int code, T result, Throwable exception);
}
