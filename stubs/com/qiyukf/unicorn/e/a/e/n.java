// Stand-in of the customer-service SDK: the request giving a robot answer's evaluation text (message uuid, text).
package com.qiyukf.unicorn.e.a.e;

import com.qiyukf.nimlib.sdk.msg.model.MsgAttachment;

public class n implements MsgAttachment {
    public String uuid;
    public String text;

    public void a(String uuid) {
        this.uuid = uuid;
    }

    public void b(String text) {
        this.text = text;
    }
}
