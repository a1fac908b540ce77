/*
 * Receives the outcome of an asynchronous request as success or failure.
 */
package com.taltanix.lib.utils;

import java.util.HashMap;

public interface RequestCallback {
    void onSuccess(HashMap map);

    void onFailure(String msg, int code);
}
