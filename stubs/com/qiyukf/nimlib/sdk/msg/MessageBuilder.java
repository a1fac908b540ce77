// Stand-in of the customer-service SDK (its messaging part): makes messages.
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.MsgAttachment;
import com.qiyukf.nimlib.sdk.msg.model.SessionTypeEnum;

public class MessageBuilder {
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        return new IMMessage(sessionId, type, attachment, null);
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return new IMMessage(sessionId, type, null, text);
    }
}
