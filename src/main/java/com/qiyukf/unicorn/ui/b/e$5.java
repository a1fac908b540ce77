/*
 * Handles the text entered in a robot answer's evaluation dialog. If the item may still be
 * evaluated, the text is shown at once in the item's text field, and a request with the message
 * uuid and the text is sent to the message's session. On a 200 result the text is stored in the
 * attachment and the message status is refreshed. Any other code shows a network error toast, and
 * a refused evaluation shows a disabled toast.
 */
package com.qiyukf.unicorn.ui.b;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.e.a.e.n;

final class e$5 implements com.qiyukf.unicorn.widget.a.d.a {
    final e item;
    final com.qiyukf.unicorn.e.a.d.h attachment;

    e$5(e item, com.qiyukf.unicorn.e.a.d.h attachment) {
        this.item = item;
        this.attachment = attachment;
    }

    @Override // com.qiyukf.unicorn.widget.a.d.a
    public final void a(final String str) {
        if (e.canEvaluate(this.item, this.attachment)) {
            this.item.evaluationText.setText(str);
            // The hint is cleared whenever text is present, so an empty answer falls back to the
            // attachment's hint, as in showEvaluationText.
            this.item.evaluationText.setHint(this.item.evaluationText.length() == 0 ? this.attachment.b(this.item.a_3) : null);
            n request = new n();
            request.a(this.item.e_3.getUuid());
            request.b(str);
            com.qiyukf.unicorn.g.c.a(request, this.item.e_3.getSessionId(), false).setCallback(new RequestCallbackWrapper() {
                @Override // com.qiyukf.nimlib.sdk.RequestCallbackWrapper, com.qiyukf.nimlib.sdk.RequestCallback
                public final void onResult(int code, Object result, Throwable exception) {
                    if (code == 200) {
                        com.qiyukf.basesdk.c.d.g.a("感谢您的反馈");
                        // The attachment keeps its old text unless the server confirms, even
                        // though the field already shows the new text.
                        e$5.this.attachment.a(str);
                        NIMClient.getService(MsgService.class).updateIMMessageStatus(e$5.this.item.e_3, true);
                        return;
                    }
                    com.qiyukf.basesdk.c.d.g.a(R.string.ysf_network_error);
                }
            });
            return;
        }
        com.qiyukf.basesdk.c.d.g.a(R.string.ysf_robot_evaluate_disable);
    }
}
