package com.qiyukf.unicorn.ui.b;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.R;

/**
 * Receives the answer to the useful (2) or useless (3) evaluation that e sends.
 */
final class e$3 extends RequestCallbackWrapper {
    final e item;
    final com.qiyukf.unicorn.e.a.d.h attachment;
    final int evaluation;

    e$3(e item, com.qiyukf.unicorn.e.a.d.h attachment, int evaluation) {
        this.item = item;
        this.attachment = attachment;
        this.evaluation = evaluation;
    }

    @Override // com.qiyukf.nimlib.sdk.RequestCallbackWrapper, com.qiyukf.nimlib.sdk.RequestCallback
    public final void onResult(int code, Object result, Throwable exception) {
        if (code == 200) {
            com.qiyukf.basesdk.c.d.g.a("感谢您的反馈");
            this.attachment.a(this.evaluation);
            // Writes the message back after its attachment evaluation is changed above.
            NIMClient.getService(MsgService.class).updateIMMessageStatus(this.item.e_3, true);
            return;
        }
        com.qiyukf.basesdk.c.d.g.a(R.string.ysf_network_error);
    }
}
