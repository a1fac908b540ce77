/*
 * Renders a robot answer message with a row for rating it useful (2) or useless (3) and an
 * optional comment field. f() inflates the row once and adds it to l. g() shows or hides it on
 * each bind from the attachment's stored value f() and canEvaluate. A button click goes through
 * sendEvaluation, which selects the button, sends the rating, and shows the comment field only for
 * a useless rating. Tapping that field opens a dialog whose result e$5 handles. b() sends a tapped
 * answer entry back into the session, and t() and v() split the attachment into a single answer
 * text or a list of entries.
 */
package com.qiyukf.unicorn.ui.b;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.d_2;
import com.qiyukf.unicorn.e.a.e.m;
import com.qiyukf.unicorn.e.a.e.o;

import java.util.List;

public class e extends a_2 {
    /**
     * Root of the evaluation row inflated in f(), its useful and useless buttons, and its text
     * field.
     */
    private View evaluationRow;
    private View usefulButton;
    private View uselessButton;
    /**
     * Package-private so e$5 can set its text and hint after the dialog closes.
     */
    TextView evaluationText;

    // Selects the useful (2) or useless (3) button and sends the evaluation
    static void sendEvaluation(e item, int evaluation) {
        item.usefulButton.setSelected(evaluation == 2);
        item.uselessButton.setSelected(evaluation == 3);
        com.qiyukf.unicorn.e.a.d.h attachment = (com.qiyukf.unicorn.e.a.d.h) item.e_3.getAttachment();
        m request = new m();
        request.a(item.e_3.getUuid());
        request.a(evaluation);
        // The buttons change before any response arrives, and e$3 gets the attachment and the
        // value to handle the result.
        com.qiyukf.unicorn.g.c.a(request, item.e_3.getSessionId(), false).setCallback(new e$3(item, attachment, evaluation));
        item.showEvaluationText(evaluation);
        if (evaluation == 3) {
            item.o().c().c();
        }
    }

    /**
     * An h() of 0 never allows evaluation. Otherwise h() must equal one of the two values d_2.g()
     * gives for this session through c(sessionId) or e(sessionId). For example, h() 5 with c
     * giving 5 passes, but with c 7 and e 9 it fails.
     */
    private boolean canEvaluate(final com.qiyukf.unicorn.e.a.d.h attachment) {
        if (attachment.h() == 0) {
            return false;
        }
        String sessionId = this.e_3.getSessionId();
        return attachment.h() == d_2.g().c(sessionId) || attachment.h() == d_2.g().e(sessionId);
    }

    /**
     * Static bridge so the click listeners and e$5 can reach the private check.
     */
    static boolean canEvaluate(e item, com.qiyukf.unicorn.e.a.d.h attachment) {
        return item.canEvaluate(attachment);
    }

    private void showEvaluationText(int evaluation) {
        final com.qiyukf.unicorn.e.a.d.h attachment = (com.qiyukf.unicorn.e.a.d.h) this.e_3.getAttachment();

        // The field appears only for a useless rating (3) when attachment.i() is true. Any other
        // value hides it, so a switch from 3 to 2 hides the field again.
        if (evaluation != 3 || !attachment.i()) {
            this.evaluationText.setVisibility(View.GONE);
            return;
        }

        this.evaluationText.setVisibility(View.VISIBLE);
        this.evaluationText.setText(attachment.g());
        // The hint shows only while the stored text g() is empty.
        String hint = this.evaluationText.length() == 0 ? attachment.b(this.a_3) : null;
        this.evaluationText.setHint(hint);

        this.evaluationText.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The check runs again at click time instead of relying on the one made at bind
                // time.
                if (e.canEvaluate(e.this, attachment)) {
                    e.editEvaluationText(e.this);
                    return;
                }
                com.qiyukf.basesdk.c.d.g.a(R.string.ysf_robot_evaluate_disable);
            }
        });
    }

    // Opens the dialog for editing the evaluation text
    static void editEvaluationText(e item) {
        com.qiyukf.unicorn.e.a.d.h attachment = (com.qiyukf.unicorn.e.a.d.h) item.e_3.getAttachment();
        // The dialog is prefilled with the stored text g() and the hint b(a_3).
        new com.qiyukf.unicorn.widget.a.d(item.a_3).a(attachment.g(), attachment.b(item.a_3)).a(new e$5(item, attachment))
                .show();
    }

    @Override // com.qiyukf.unicorn.ui.b.a_2
    protected final void a(TextView textView, Object obj) {
        textView.setText(((com.qiyukf.unicorn.d.e) obj).b);
    }

    @Override // com.qiyukf.unicorn.ui.b.a_2
    protected final void b(Object obj) {
        com.qiyukf.unicorn.d.e entry = (com.qiyukf.unicorn.d.e) obj;
        IMMessage message;
        // When the session's d() value is 1, the entry goes out as a custom message holding its a
        // and b. Otherwise it is sent as a plain text message of b, marked success before it is
        // handed to o().c().c(message).
        if (d_2.g().d(this.e_3.getSessionId()) == 1) {
            o request = new o();
            request.a(entry.a);
            request.a(entry.b);
            message = MessageBuilder.createCustomMessage(this.e_3.getSessionId(), this.e_3.getSessionType(), request);
        } else {
            message = MessageBuilder.createTextMessage(this.e_3.getSessionId(), this.e_3.getSessionType(), entry.b);
            message.setStatus(MsgStatusEnum.success);
        }
        o().c().c(message);
    }

    @Override // com.qiyukf.unicorn.ui.b.a_2
    protected final void f() {
        super.f();
        // Inflated with attachToRoot false and then added to l explicitly, so it is added exactly
        // once.
        evaluationRow = LayoutInflater.from(a_3).inflate(R.layout.ysf_message_item_robot_evaluation, l, false);
        usefulButton = evaluationRow.findViewById(R.id.ysf_robot_evaluate_useful);
        uselessButton = evaluationRow.findViewById(R.id.ysf_robot_evaluate_useless);
        evaluationText = evaluationRow.findViewById(R.id.ysf_robot_evaluation_content);
        l.addView(evaluationRow);
    }

    @Override // com.qiyukf.unicorn.ui.b.a_2
    protected final void g() {
        super.g();
        final com.qiyukf.unicorn.e.a.d.h attachment = (com.qiyukf.unicorn.e.a.d.h) this.e_3.getAttachment();
        // The row is shown only for a positive stored value that may still be evaluated. A value
        // of 2 selects useful and 3 selects useless, while 1 shows the row with neither button
        // selected.
        if (attachment.f() > 0 && canEvaluate(attachment)) {
            evaluationRow.setVisibility(View.VISIBLE);
            usefulButton.setSelected(attachment.f() == 2);
            uselessButton.setSelected(attachment.f() == 3);
            showEvaluationText(attachment.f());
            usefulButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Clicking the already selected button does nothing, so the same rating is not
                    // sent twice.
                    if (!usefulButton.isSelected()) {
                        if (e.canEvaluate(e.this, attachment)) {
                            e.sendEvaluation(e.this, 2);
                            return;
                        }
                        com.qiyukf.basesdk.c.d.g.a(R.string.ysf_robot_evaluate_disable);
                    }
                }
            });
            uselessButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (!uselessButton.isSelected()) {
                        if (e.canEvaluate(e.this, attachment)) {
                            e.sendEvaluation(e.this, 3);
                            return;
                        }
                        com.qiyukf.basesdk.c.d.g.a(R.string.ysf_robot_evaluate_disable);
                    }
                }
            });
            return;
        }
        evaluationRow.setVisibility(View.GONE);
    }

    @Override // com.qiyukf.unicorn.ui.b.a_2
    protected final String t() {
        com.qiyukf.unicorn.e.a.d.h attachment = (com.qiyukf.unicorn.e.a.d.h) this.e_3.getAttachment();
        List<com.qiyukf.unicorn.d.e> list = attachment.e();
        // Only when b() is empty and the list holds exactly one entry with non-empty c is that c
        // used as the answer text. For example, b() "" with one entry whose c is "x" gives "x".
        // Any other case gives b(), or null when b() is empty.
        if (!TextUtils.isEmpty(attachment.b()) || list == null || list.size() != 1 || TextUtils.isEmpty(list.get(0).c)) {
            return !TextUtils.isEmpty(attachment.b()) ? attachment.b() : null;
        }
        return list.get(0).c;
    }

    @Override // com.qiyukf.unicorn.ui.b.a_2
    protected final String u() {
        return ((com.qiyukf.unicorn.e.a.d.h) this.e_3.getAttachment()).d();
    }

    @Override // com.qiyukf.unicorn.ui.b.a_2
    protected final List<com.qiyukf.unicorn.d.e> v() {
        com.qiyukf.unicorn.e.a.d.h attachment = (com.qiyukf.unicorn.e.a.d.h) this.e_3.getAttachment();
        List<com.qiyukf.unicorn.d.e> list = attachment.e();
        // Same test as in t(): the single entry whose c became the answer text is not also listed,
        // so null is returned for that case.
        if (!TextUtils.isEmpty(attachment.b()) || list == null || list.size() != 1 || TextUtils.isEmpty(list.get(0).c)) {
            return list;
        }
        return null;
    }

    @Override // com.qiyukf.unicorn.ui.b.a_2
    protected final boolean w() {
        this.e_3.getAttachment();
        return true;
    }

    @Override // com.qiyukf.unicorn.ui.b.a_2
    protected final boolean x() {
        return ((com.qiyukf.unicorn.e.a.d.h) this.e_3.getAttachment()).c();
    }
}
