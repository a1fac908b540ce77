package com.taltanix.lib.manager;

import android.content.Intent;

public class LoginManager {

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return LoginManagerHolder.loginManager;
    }

    private static final class LoginManagerHolder {
        private static final LoginManager loginManager = new LoginManager();
    }

    /**
     * Sees every activity result; nothing in this build starts what it waits for, so it leaves
     * them alone.
     */
    public void qqLoginCallBack(int requestCode, int resultCode, Intent data) {
    }
}
