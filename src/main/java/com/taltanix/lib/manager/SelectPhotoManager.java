package com.taltanix.lib.manager;

import android.content.Intent;

public class SelectPhotoManager {

    private SelectPhotoManager() {
    }

    public static SelectPhotoManager getInstance() {
        return SelectPhotoManagerHolder.selectPhotoManager;
    }

    private static final class SelectPhotoManagerHolder {
        private static final SelectPhotoManager selectPhotoManager = new SelectPhotoManager();
    }

    /**
     * Sees every activity result; nothing in this build starts what it waits for, so it leaves
     * them alone.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
