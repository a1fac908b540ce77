// Stand-in of the customer-service SDK (its messaging part): a message.
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.unicorn.api.msg.MsgStatusEnum;

import java.util.UUID;

public class IMMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgAttachment attachment;
    /** Text of a text message. */
    public final String content;
    public MsgStatusEnum status = MsgStatusEnum.sending;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment, String content) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.attachment = attachment;
        this.content = content;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }
}
