/*
 * Drives answer views through a_2.MessageList().show under Robolectric and checks the evaluation
 * buttons, the evaluation text and quick entries against session "s". Each test starts from setUp,
 * which opens that session, empties c.received and sets latest 5, previous 4, entryMode 0; the
 * tests then assert what the views show, what lands in c.received, what the toast says and what
 * a.f() or a.g() return after the main looper is idled.
 */
package com.qiyukf.unicorn.ui.b;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MessageBuilder;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.sdk.msg.model.SessionTypeEnum;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.api.msg.MsgStatusEnum;
import com.qiyukf.unicorn.d_2;
import com.qiyukf.unicorn.e.a.d.h;
import com.qiyukf.unicorn.e.a.e.m;
import com.qiyukf.unicorn.e.a.e.n;
import com.qiyukf.unicorn.e.a.e.o;
import com.qiyukf.unicorn.g.c;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RobotEvaluationTest {
    private Activity activity;
    private d_2.Session session;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        c.openSessions.clear();
        c.openSessions.add("s");
        c.received.clear();
        session = d_2.g().session("s");
        // bindShowsKeptChoiceWhereOffered relies on these numbers: answers with ids 4 and 5 show
        // the row while previous is 4.
        session.latest = 5;
        session.previous = 4;
        session.entryMode = 0;
    }

    /**
     * Builds an answer with the given id and evaluation, text allowed, hint "why?" and reply "hi";
     * tests change fields on it before show.
     */
    private static h answer(long id, int evaluation) {
        h a = new h();
        a.id = id;
        a.evaluation = evaluation;
        a.textAllowed = true;
        a.hint = "why?";
        a.answer = "hi";
        return a;
    }

    /**
     * Wraps the answer as a custom P2P message in session "s" and casts what show returns to e.
     */
    private e show(h a) {
        return (e) new a_2.MessageList().show(activity, MessageBuilder.createCustomMessage("s", SessionTypeEnum.P2P, a));
    }

    private static View button(a_2 holder, int id) {
        return holder.l.findViewById(id);
    }

    private static int row(a_2 holder) {
        return ((View) button(holder, R.id.ysf_robot_evaluate_useful).getParent()).getVisibility();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindShowsKeptChoiceWhereOffered() {
        h a = answer(5, 3);
        a.text = "slow";
        e holder = show(a);
        // Evaluation 3 is expected to select the useless button and, with textAllowed, show the
        // kept text; evaluation 2 selects useful and hides the text.
        assertEquals(View.VISIBLE, row(holder));
        assertTrue(button(holder, R.id.ysf_robot_evaluate_useless).isSelected());
        assertEquals(View.VISIBLE, holder.evaluationText.getVisibility());
        assertEquals("slow", holder.evaluationText.getText().toString());
        holder = show(answer(4, 2));
        assertTrue(button(holder, R.id.ysf_robot_evaluate_useful).isSelected());
        assertEquals(View.GONE, holder.evaluationText.getVisibility());
        a = answer(5, 3);
        a.textAllowed = false;
        assertEquals(View.GONE, show(a).evaluationText.getVisibility());
        // With previous at 0, the row is expected hidden for evaluation 0, for id 6 above latest
        // 5, and for id 0.
        session.previous = 0;
        for (h hidden : new h[] {answer(5, 0), answer(6, 1), answer(0, 1)}) {
            assertEquals(View.GONE, row(show(hidden)));
        }
    }

    @Test
    public void evaluationIsSentAndKeptOn200() {
        h a = answer(5, 1);
        e holder = show(a);
        View useless = button(holder, R.id.ysf_robot_evaluate_useless);
        useless.performClick();
        assertTrue(useless.isSelected());
        assertEquals(View.VISIBLE, holder.evaluationText.getVisibility());
        m sent = (m) c.received.get(0);
        assertEquals(holder.e_3.getUuid(), sent.uuid);
        assertEquals(3, sent.evaluation);
        // Before idling, the selection and request are already made but a.f() still reads 1; only
        // after the looper runs does it read 3 and the saved JSON hold "evaluation":3.
        assertEquals(1, a.f());
        idle();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(3, a.f());
        assertTrue(NIMClient.getService(MsgService.class).saved.get(holder.e_3.getUuid()).contains("\"evaluation\":3"));
        button(holder, R.id.ysf_robot_evaluate_useful).performClick();
        assertEquals(2, ((m) c.received.get(1)).evaluation);
        assertEquals(View.GONE, holder.evaluationText.getVisibility());
        idle();
        assertEquals(2, a.f());
    }

    @Test
    public void evaluationRepeatErrorAndStaleAnswer() {
        h a = answer(5, 2);
        e holder = show(a);
        button(holder, R.id.ysf_robot_evaluate_useful).performClick();
        assertTrue(c.received.isEmpty());
        // With no open session the useless click yields the network-error toast, leaves a.f() at 2
        // and saves nothing.
        c.openSessions.clear();
        button(holder, R.id.ysf_robot_evaluate_useless).performClick();
        idle();
        assertEquals(activity.getString(R.string.ysf_network_error), ShadowToast.getTextOfLatestToast());
        assertEquals(2, a.f());
        assertFalse(NIMClient.getService(MsgService.class).saved.containsKey(holder.e_3.getUuid()));
        session.latest = 6;
        button(holder, R.id.ysf_robot_evaluate_useful).performClick();
        // The one entry is the failed useless request; raising latest to 6 makes id 5 stale, so
        // the useful click sends nothing and shows the disable toast.
        assertEquals(1, c.received.size());
        assertEquals(activity.getString(R.string.ysf_robot_evaluate_disable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void evaluationTextIsEditedSentAndKept() {
        h a = answer(5, 3);
        a.text = "slow";
        e holder = show(a);
        holder.evaluationText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText edit = dialog.findViewById(android.R.id.edit);
        assertEquals("slow", edit.getText().toString());
        assertEquals("why?", edit.getHint().toString());
        edit.setText("too slow");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("too slow", holder.evaluationText.getText().toString());
        // After idling, the view shows the new text, a request of type n carries it with the
        // message uuid, and a.g() returns it.
        n sent = (n) c.received.get(0);
        assertEquals(holder.e_3.getUuid(), sent.uuid);
        assertEquals("too slow", sent.text);
        assertEquals("too slow", a.g());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickEntryIsSentAsCustomOrTextMessage() {
        h a = answer(5, 0);
        a.entries = Arrays.asList(new com.qiyukf.unicorn.d.e(7, "price", "10"), new com.qiyukf.unicorn.d.e(8, "time", "now"));
        e holder = show(a);
        assertEquals("price", ((TextView) holder.entries.getChildAt(0)).getText().toString());
        session.entryMode = 1;
        // With entryMode 1 a click sends a custom message whose attachment keeps the entry's id 7
        // and label; with entryMode 0 the label goes out as a text message marked success.
        holder.entries.getChildAt(0).performClick();
        IMMessage sent = holder.o().items.get(1);
        assertEquals(7, ((o) sent.getAttachment()).id);
        assertEquals("price", ((o) sent.getAttachment()).label);
        session.entryMode = 0;
        holder.entries.getChildAt(1).performClick();
        sent = holder.o().items.get(2);
        assertEquals("time", sent.content);
        assertEquals(MsgStatusEnum.success, sent.status);
        // With no answer text, the single entry's value "10" is expected as the answer and no
        // entry views are built.
        a.answer = null;
        a.entries = Arrays.asList(new com.qiyukf.unicorn.d.e(7, "price", "10"));
        holder = show(a);
        assertEquals("10", holder.answer.getText().toString());
        assertEquals(0, holder.entries.getChildCount());
    }
}
