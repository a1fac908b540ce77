package com.taltanix.lib.manager;

import android.content.Intent;

public class ShareManager {

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        return ShareManagerHolder.shareManager;
    }

    private static final class ShareManagerHolder {
        private static final ShareManager shareManager = new ShareManager();
    }

    /**
     * Sees every activity result; nothing in this build starts what it waits for, so it leaves
     * them alone.
     */
    public void shareQQResult(int requestCode, int resultCode, Intent data) {
    }
}
