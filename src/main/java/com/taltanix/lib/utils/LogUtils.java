/*
 * Writes a debug message through android.util.Log under the caller's tag.
 */
package com.taltanix.lib.utils;

import android.util.Log;

public class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
