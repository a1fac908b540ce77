package com.qiyukf.unicorn.ui.b;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.R;

/**
 * Receives the answer to the useful (2) or useless (3) evaluation that e sends.
 */
final class e$3 extends RequestCallbackWrapper {
    final e val$b;
    final com.qiyukf.unicorn.e.a.d.h val$a;
    final int val$c;

    e$3(e item, com.qiyukf.unicorn.e.a.d.h attachment, int evaluation) {
        this.val$b = item;
        this.val$a = attachment;
        this.val$c = evaluation;
    }

    @Override // com.qiyukf.nimlib.sdk.RequestCallbackWrapper, com.qiyukf.nimlib.sdk.RequestCallback
    public final void onResult(int code, Object result, Throwable exception) {
        if (code == 200) {
            com.qiyukf.basesdk.c.d.g.a("感谢您的反馈");
            this.val$a.a(this.val$c);
            // Writes the message back after its attachment evaluation is changed above.
            NIMClient.getService(MsgService.class).updateIMMessageStatus(this.val$b.e_3, true);
            return;
        }
        com.qiyukf.basesdk.c.d.g.a(R.string.ysf_network_error);
    }
}
