// Stand-in of the customer-service SDK (its messaging part): its services.
package com.qiyukf.nimlib.sdk;

import com.qiyukf.nimlib.sdk.msg.MsgService;

public class NIMClient {
    private static final MsgService MSG = new MsgService();

    public static <T> T getService(Class<T> type) {
        return type.cast(MSG);
    }
}
