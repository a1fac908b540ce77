// Stand-in of the customer-service SDK: the robot answer attachment of a message.
package com.qiyukf.unicorn.e.a.d;

import android.content.Context;

import com.qiyukf.nimlib.sdk.msg.model.MsgAttachment;

import java.util.List;

public class h implements MsgAttachment {
    /** Answer id; evaluation 0 not offered, 1 offered and not given, 2 useful, 3 useless. */
    public long id;
    public int evaluation;
    /** Evaluation text, its hint, and whether a text may be given. */
    public String text;
    public String hint;
    public boolean textAllowed;
    /** Answer text, the title over the quick entries and whether it shows, the entries. */
    public String answer;
    public String title;
    public boolean showTitle;
    public List<com.qiyukf.unicorn.d.e> entries;

    public long h() {
        return id;
    }

    public int f() {
        return evaluation;
    }

    public void a(int evaluation) {
        this.evaluation = evaluation;
    }

    public String g() {
        return text;
    }

    public void a(String text) {
        this.text = text;
    }

    public boolean i() {
        return textAllowed;
    }

    public String b(Context context) {
        return hint;
    }

    public String b() {
        return answer;
    }

    public String d() {
        return title;
    }

    public boolean c() {
        return showTitle;
    }

    public List<com.qiyukf.unicorn.d.e> e() {
        return entries;
    }
}
