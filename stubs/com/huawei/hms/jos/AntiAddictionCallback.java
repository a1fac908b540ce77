// Stand-in of HMS JOS: called when the user leaves from the anti-addiction screen.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
