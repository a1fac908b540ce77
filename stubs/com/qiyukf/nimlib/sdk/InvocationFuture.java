// Stand-in of the customer-service SDK (its messaging part): a request's answer to come.
package com.qiyukf.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
