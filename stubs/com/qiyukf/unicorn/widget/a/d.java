// Stand-in of the customer-service SDK: the dialog editing a text.
package com.qiyukf.unicorn.widget.a;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

public class d extends AlertDialog {
    /** Gets the confirmed text. */
    public interface a {
        void a(String text);
    }

    private final EditText edit;
    private a listener;

    public d(Context context) {
        super(context);
        edit = new EditText(context);
        edit.setId(android.R.id.edit);
        setView(edit);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> listener.a(edit.getText().toString()));
    }

    public d a(String text, String hint) {
        edit.setText(text);
        edit.setHint(hint);
        return this;
    }

    public d a(a listener) {
        this.listener = listener;
        return this;
    }
}
