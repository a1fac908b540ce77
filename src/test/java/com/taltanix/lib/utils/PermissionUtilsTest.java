/*
 * Checks PermissionUtils under Robolectric. A permission that is already granted succeeds without
 * a request, and only missing permissions are requested. Once a permission is denied, later checks
 * fail without asking again. A request that comes back with no results counts as a failure. Each
 * check builds a fresh AppActivity, and the callback appends s for each success and f for each
 * failure to the log, so a test reads the outcomes in order from that log.
 */
package com.taltanix.lib.utils;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty log.
     */
    private final StringBuilder log = new StringBuilder();
    private final RequestCallback cb = TestSupport.callbackInto(log);

    private Activity check(String... perms) {
        // setup() drives the activity to resumed and visible, so it is able to request
        // permissions.
        Activity a = Robolectric.buildActivity(AppActivity.class).setup().get();
        PermissionUtils.getInstance().check(a, perms, cb);
        return a;
    }

    @Test
    public void asksOnceRemembersDenial() {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the cleared state is in place before the first check reads
        // it.
        app.getSharedPreferences("permission_request", Activity.MODE_PRIVATE).edit().clear().commit();
        shadowOf(app).grantPermissions(CAMERA);
        shadowOf(app).denyPermissions(READ_PHONE_STATE);
        // CAMERA is already granted, so no request is made and the callback succeeds straight
        // away.
        assertNull(shadowOf(check(CAMERA)).getLastRequestedPermission());
        assertEquals("s", log.toString());

        Activity a = check(CAMERA, READ_PHONE_STATE);
        PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Only the missing permission is requested, and the granted CAMERA is left out.
        assertArrayEquals(new String[]{READ_PHONE_STATE}, asked.requestedPermissions);
        // Handing the request code back as the activity's result routes the denial to the
        // callback.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PERMISSION_DENIED});
        assertEquals("sf", log.toString());

        // The remembered denial fails this check without asking again, although the app still
        // lacks the permission.
        assertNull(shadowOf(check(READ_PHONE_STATE)).getLastRequestedPermission());
        assertEquals("sff", log.toString());
    }

    @Test
    public void interruptedRequestFails() {
        RuntimeEnvironment.getApplication().getSharedPreferences("permission_request", Activity.MODE_PRIVATE).edit().clear().commit();
        Activity a = check(READ_PHONE_STATE);
        // Empty arrays stand for a request that was interrupted, and with no grant results the
        // check fails.
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        assertEquals("f", log.toString());
    }
}
