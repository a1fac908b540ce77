// Stand-in of the customer-service SDK: the request asking a quick entry (entry id, label).
package com.qiyukf.unicorn.e.a.e;

import com.qiyukf.nimlib.sdk.msg.model.MsgAttachment;

public class o implements MsgAttachment {
    public long id;
    public String label;

    public void a(long id) {
        this.id = id;
    }

    public void a(String label) {
        this.label = label;
    }
}
