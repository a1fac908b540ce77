// Stand-in of the customer-service SDK: the request evaluating a robot answer (message uuid, evaluation).
package com.qiyukf.unicorn.e.a.e;

import com.qiyukf.nimlib.sdk.msg.model.MsgAttachment;

public class m implements MsgAttachment {
    public String uuid;
    public int evaluation;

    public void a(String uuid) {
        this.uuid = uuid;
    }

    public void a(int evaluation) {
        this.evaluation = evaluation;
    }
}
