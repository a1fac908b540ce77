// Plain stand-in of the Cocos2d-x engine's Cocos2dxHelper: remembers the engine activity.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    private static Activity activity;

    static void setActivity(Activity created) {
        activity = created;
    }

    /**
     * The Cocos2dxActivity created last, or null before any.
     */
    public static Activity getActivity() {
        return activity;
    }
}
