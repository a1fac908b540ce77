// Plain stand-in of the Cocos2d-x template's SDKWrapper, with no SDK services registered.
package org.cocos2dx.javascript;

import android.content.res.Configuration;

public class SDKWrapper {
    private static final SDKWrapper instance = new SDKWrapper();

    public static SDKWrapper getInstance() {
        return instance;
    }

    /**
     * Would pass the change to each registered service; none is registered.
     */
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
