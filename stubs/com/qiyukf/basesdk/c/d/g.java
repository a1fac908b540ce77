// Stand-in of the customer-service SDK: short toasts, in the context the host sets.
package com.qiyukf.basesdk.c.d;

import android.content.Context;
import android.widget.Toast;

public class g {
    public static Context context;

    public static void a(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void a(int resId) {
        a(context.getString(resId));
    }
}
