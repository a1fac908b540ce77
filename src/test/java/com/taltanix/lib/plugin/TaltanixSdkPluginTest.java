/*
 * Checks how TaltanixSdkPlugin hooks into the AppActivity lifecycle and the Application callbacks.
 * Create runs the HMS connection and the update check, resume shows the buoy and pause hides it.
 * The tests also cover activity results reaching sign-in handling, the back key exiting the app,
 * and password-verify forwarding. Each test resets the test server. Tests that change the update
 * client or the SecurityManager restore them in finally.
 */
package com.taltanix.lib.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.View;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.taltanix.lib.login.LoginVerifyPasswordListener.VerifyPasswordListener;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class TaltanixSdkPluginTest {
    private final TaltanixSdkPlugin plugin = TaltanixSdkPlugin.getInstance();

    @Before
    public void setUp() {
        TestSupport.server().reset();
    }

    private static View buoy(Activity a) {
        // Finds the buoy by its tag under the content view; null means it is hidden.
        return a.findViewById(android.R.id.content).findViewWithTag(BuoyClient.TAG);
    }

    @Test
    public void lifecycleConnectsHmsAndShowsHidesBuoy() {
        // Update failure 7 is set before the activity starts, so create's update check reports it
        // in a toast. It is cleared in finally so later tests see no failure.
        AppUpdateClient.setFailure(7, "offline");
        try {
            ActivityController<AppActivity> c = Robolectric.buildActivity(AppActivity.class).setup();
            assertEquals("获取更新信息失败，错误码：7，offline", ShadowToast.getTextOfLatestToast());
            assertNotNull(buoy(c.get()));
            c.pause();
            assertNull(buoy(c.get()));
            // After a full stop and restart, resume must show the buoy again.
            c.stop().restart().start().resume();
            assertNotNull(buoy(c.get()));
            c.pause().stop().destroy();
        } finally {
            AppUpdateClient.setFailure(0, null);
        }
    }

    @Test
    public void activityResultReachesHwSdkManager() {
        AppActivity a = Robolectric.buildActivity(AppActivity.class).setup().get();
        List<Object> failed = new ArrayList<>();
        plugin.bindToThirdAccount(a, TestSupport.loginInto(failed));
        // A canceled result carrying sign-in failure 2012 must still reach the bind listener as a
        // login-failed message with that code. That shows the activity passes its results on.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, AccountAuthManager.signInFailure(2012));
        assertEquals("[登录失败，错误码：2012, 请重试]", failed.toString());
    }

    @Test
    public void backKeyFinishesAndExits() {
        AppActivity a = Robolectric.buildActivity(AppActivity.class).setup().get();
        SecurityManager old = System.getSecurityManager();
        int[] status = {-1};
        // Exit is trapped as an exception and its status recorded. The status starts at -1, so a
        // missing exit call would show.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) { }

            @Override
            public void checkExit(int s) {
                status[0] = s;
                throw new SecurityException("exit trapped");
            }
        });
        try {
            // The back key must both finish the activity and exit with status 0.
            a.onBackPressed();
            fail("no exit");
        } catch (SecurityException expected) {
            assertEquals(0, status[0]);
        } finally {
            System.setSecurityManager(old);
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void verifyPasswordReachesRegisteredListenerOnly() {
        List<VerifyPasswordListener> got = new ArrayList<>();
        VerifyPasswordListener v = new VerifyPasswordListener() { };
        // onVerifyPassword returns an object whose startVerifyPassword reaches the registered
        // listener. After null is registered, a second start reaches nothing, so got holds only v,
        // the same instance.
        plugin.onVerifyPassword(got::add).startVerifyPassword(v);
        plugin.onVerifyPassword(null).startVerifyPassword(new VerifyPasswordListener() { });
        assertEquals(1, got.size());
        assertSame(v, got.get(0));
    }

    @Test
    public void applicationHooksAndReportsRunWithoutEffect() {
        // Each hook and report call below must run without starting an activity or showing a
        // toast.
        Application app = RuntimeEnvironment.getApplication();
        app.onConfigurationChanged(new Configuration());
        app.onLowMemory();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        app.onTerminate();
        plugin.attachBaseContext(app, app);
        plugin.reportUserInfo("{}");
        plugin.onRegister(1, null);
        plugin.onLoginSuccess("sdk1");
        plugin.onOrderCreated("o1", "gold", 6f);
        plugin.enterSDKPage(0);
        plugin.onAgreePrivacy();
        plugin.logOut();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
