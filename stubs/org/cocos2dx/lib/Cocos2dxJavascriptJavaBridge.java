// Plain stand-in of the Cocos2d-x engine's JS bridge: there is no JS engine, so the script is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJsBridge";

    /**
     * Logs the script the game would have run under TAG.
     */
    public static int evalString(String script) {
        Log.d(TAG, script);
        return 0;
    }
}
