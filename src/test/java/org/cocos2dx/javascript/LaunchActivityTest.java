package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.taltanix.server.SdkServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        server.reset();
        java.lang.reflect.Field f = LaunchActivity.class.getDeclaredField("mActivity");
        f.setAccessible(true);
        // The field is static, so set ignores the null target and clears the class-wide value.
        f.set(null, null);
    }

    private static LaunchActivity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    private static void assertStartedGame(LaunchActivity a) {
        // Pops the next queued start intent; tests clear the queue first wherever an earlier start
        // would otherwise be read here.
        assertEquals(AppActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchStartsGameFinishesAndReports() {
        LaunchActivity a = launch();
        assertStartedGame(a);
        assertTrue(a.isFinishing());
        // The report is sent off the main thread, so this idles the main looper and polls for up
        // to 5 s until the event with this pointId arrives.
        TestSupport.waitFor(() -> server.events().stream().anyMatch(e -> "S_00000000000018".equals(e.getString("pointId"))));
    }

    @Test
    public void secondLaunchFinishesWithoutGameUntilFirstIsDestroyed() {
        ActivityController<LaunchActivity> first = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Clears the first launch's game start, so the null check on the second launch cannot be
        // met by it.
        shadowOf(first.get()).clearNextStartedActivities();
        LaunchActivity second = launch();
        assertTrue(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
        // Once the first activity is destroyed, the next launch starts the game again.
        first.pause().stop().destroy();
        assertStartedGame(launch());
    }

    @Test
    public void checkDevicePermissionStartsGameGrantedOrDenied() {
        LaunchActivity a = launch();
        // Drops the start made during setup, so the assert below sees only the start that
        // checkDevicePermission makes.
        shadowOf(a).clearNextStartedActivities();
        String perm = Manifest.permission.READ_PHONE_STATE;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perm);
        // With the permission granted, the game starts without any request.
        a.checkDevicePermission();
        assertStartedGame(a);

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(perm);
        a.checkDevicePermission();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{perm}, req.requestedPermissions);
        // Cleared before answering, so the start asserted below comes from the denied result.
        shadowOf(a).clearNextStartedActivities();
        // Even a denial starts the game.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertStartedGame(a);
    }
}
