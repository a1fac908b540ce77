// Stand-in of the customer-service SDK (its messaging part): the message store.
package com.qiyukf.nimlib.sdk.msg;

import com.alibaba.fastjson.JSON;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

public class MsgService {
    /** Saved messages: uuid to the attachment as JSON when saved. */
    public final Map<String, String> saved = new HashMap<>();

    /** Saves the message; notify is not read. */
    public void updateIMMessageStatus(IMMessage message, boolean notify) {
        saved.put(message.getUuid(), JSON.toJSONString(message.getAttachment()));
    }
}
