// Stand-in of the customer-service SDK: sends requests to the customer-service service, kept in this process.
package com.qiyukf.unicorn.g;

import android.os.Handler;
import android.os.Looper;

import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.msg.model.MsgAttachment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class c {
    /** Sessions the service has open; it refuses requests of any other. */
    public static final Set<String> openSessions = new HashSet<>();
    /** Requests the service received, oldest first. */
    public static final List<MsgAttachment> received = new ArrayList<>();

    /** Sends the request; the callback gets 200 on the main thread, 408 if the session is not open. */
    public static InvocationFuture<Void> a(MsgAttachment request, String sessionId, boolean flag) {
        received.add(request);
        int code = openSessions.contains(sessionId) ? 200 : 408;
        return callback -> new Handler(Looper.getMainLooper()).post(() -> callback.onResult(code, null, null));
    }
}
