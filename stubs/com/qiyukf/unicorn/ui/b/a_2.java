// Stand-in of the customer-service SDK: the message list's base view holder, and the list.
package com.qiyukf.unicorn.ui.b;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public abstract class a_2 {
    protected Context a_3;
    protected IMMessage e_3;
    /** The item's container; a holder adds its own rows to it. */
    protected ViewGroup l;
    /** Answer text, title over the entries, entries. */
    TextView answer;
    TextView title;
    LinearLayout entries;
    MessageList messages;

    /** Builds the item. */
    protected void f() {
        LinearLayout root = new LinearLayout(a_3);
        root.setOrientation(LinearLayout.VERTICAL);
        answer = new TextView(a_3);
        title = new TextView(a_3);
        entries = new LinearLayout(a_3);
        entries.setOrientation(LinearLayout.VERTICAL);
        root.addView(answer);
        root.addView(title);
        root.addView(entries);
        l = root;
    }

    /** Binds the item: text t(), title u() where x(), and the entries of v() where w(). */
    protected void g() {
        String text = t();
        answer.setText(text);
        answer.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        title.setText(u());
        title.setVisibility(x() && !TextUtils.isEmpty(u()) ? View.VISIBLE : View.GONE);
        entries.removeAllViews();
        List<?> list = w() ? v() : null;
        if (list != null) {
            for (Object entry : list) {
                TextView view = new TextView(a_3);
                a(view, entry);
                view.setOnClickListener(clicked -> b(entry));
                entries.addView(view);
            }
        }
    }

    protected MessageList o() {
        return messages;
    }

    protected abstract void a(TextView textView, Object entry);

    protected abstract void b(Object entry);

    protected abstract String t();

    protected abstract String u();

    protected abstract List<?> v();

    protected abstract boolean w();

    protected abstract boolean x();

    /** The message list: its items and the index it is scrolled to. */
    public static final class MessageList {
        public final List<IMMessage> items = new ArrayList<>();
        public int shown = -1;
        private final Part part = new Part();

        public Part c() {
            return part;
        }

        /** Shows a message: makes its holder (e: robot answers are the only kind here), builds and binds it. */
        public a_2 show(Context context, IMMessage message) {
            com.qiyukf.basesdk.c.d.g.context = context.getApplicationContext();
            items.add(message);
            a_2 holder = new e();
            holder.a_3 = context;
            holder.e_3 = message;
            holder.messages = this;
            holder.f();
            holder.g();
            return holder;
        }

        public final class Part {
            /** Scrolls to the newest item. */
            public void c() {
                shown = items.size() - 1;
            }

            /** Sends the message: it joins the list as the newest item. */
            public void c(IMMessage message) {
                items.add(message);
            }
        }
    }
}
