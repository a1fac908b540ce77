// Stand-in of the customer-service SDK (its messaging part): gets a request's answer.
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
    void onResult(int code, T result, Throwable exception);
}
