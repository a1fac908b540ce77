/*
 * Receives a payment's outcome: a result string on success, a message on failure.
 */
package com.taltanix.lib.pay;

public interface PayResultListener {
    void paySuccess(String result);

    void payFail(String msg);
}
