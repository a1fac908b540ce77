/*
 * Runs AppActivity through Robolectric, with the HMS init, update and buoy clients set up
 * differently in each test, and checks what the activity does on create, on pause and on an
 * anti-addiction exit. reset runs before and after every test, so an init failure, update failure
 * or pending update set by one test cannot reach the next. start runs the full setup (create,
 * start, resume), and that is where the update result and the buoy show up.
 */
package com.taltanix.lib.hwsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.taltanix.lib.bean.User;
import com.taltanix.lib.manager.AccountManager;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class HmsConnectTest {

    /** Also after each test, so that no later test finds an update. */
    @Before
    @After
    public void reset() {
        TestSupport.server();
        // Zero is the "no failure" value. A nonzero code below makes the next init fail with that
        // code.
        JosAppsClient.failNextInit(0);
        AppUpdateClient.setFailure(0, null);
        AppUpdateClient.setUpdate(null);
    }

    private static ActivityController<AppActivity> start() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void createChecksUpdate() {
        // An available update 6.3.0 must show an alert while the activity starts, and the alert's
        // message must carry the version.
        AppUpdateClient.setUpdate(new ApkUpgradeInfo("6.3.0", false));
        start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新版本 6.3.0", shadowOf(dialog).getMessage().toString());
        // The update is still configured, but with failure code 5 and reason set, the next
        // activity reports both the code and the reason in a toast.
        AppUpdateClient.setFailure(5, "network");
        start();
        assertEquals("获取更新信息失败，错误码：5，network", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void initFailureCodes() {
        // System.exit cannot be caught, so this manager allows every permission except exit. It
        // turns the exit call into an exception that carries the status. The previous manager is
        // restored in finally.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // Init failure 7401 must finish the activity and exit with status 0 during create. No
        // alert may appear, even though an update is queued.
        JosAppsClient.failNextInit(7401);
        AppUpdateClient.setUpdate(new ApkUpgradeInfo("6.3.0", false));
        try {
            controller.create();
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        assertTrue(controller.get().isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Init failure 907135003 takes a different path: the activity keeps running and shows an
        // alert.
        JosAppsClient.failNextInit(907135003);
        start();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void antiAddictionExitLogsOut() {
        start();
        // A user is stored first, so the check shows that the anti-addiction exit logged the user
        // out, not that nobody was ever logged in.
        AccountManager.getInstance().setUser(new User());
        JosAppsClient.exitAntiAddiction();
        assertFalse(AccountManager.isLogin());
    }

    @Test
    public void resumeShowsBuoyPauseHides() {
        ActivityController<AppActivity> controller = start();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // After resume a view tagged BuoyClient.TAG sits under the content view, and pause removes
        // it.
        assertNotNull(content.findViewWithTag(BuoyClient.TAG));
        controller.pause();
        assertNull(content.findViewWithTag(BuoyClient.TAG));
    }
}
