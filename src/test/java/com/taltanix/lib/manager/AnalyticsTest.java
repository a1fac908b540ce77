/*
 * Checks that analytics events reach the test server. Launch and welcome-page events must arrive
 * on startup, and an event the server refused once must go out again with the next send. count and
 * arrived scan the events the server recorded, matching one key against one value.
 */
package com.taltanix.lib.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.taltanix.server.SdkServer;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.LaunchActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Objects;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private SdkServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        server.reset();
        // Clears LaunchActivity's static mActivity through reflection, so nothing kept by an
        // earlier test's launch activity carries over.
        Field first = LaunchActivity.class.getDeclaredField("mActivity");
        first.setAccessible(true);
        first.set(null, null);
    }

    private long count(String key, Object value) {
        return server.events().stream().filter(e -> Objects.equals(e.get(key), value)).count();
    }

    private boolean arrived(String key, Object value) {
        return count(key, value) > 0;
    }

    @Test
    public void launchAndWelcomePageReachServer() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Building the launch activity alone is enough to send point S_00000000000018.
        TestSupport.waitFor(() -> arrived("pointId", "S_00000000000018"));

        Intent game = shadowOf(launch).getNextStartedActivity();
        // The game activity is built from the intent the launch activity started. Create plus 100
        // ms on the main looper must lead to a type-5 event.
        Robolectric.buildActivity(AppActivity.class, game).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestSupport.waitFor(() -> arrived("type", 5));
    }

    @Test
    public void refusedEventGoesWithNextSend() {
        // The server refuses one report. The refused point must not arrive by itself, even 200 ms
        // after the refusal.
        server.refuseReports(1);
        DeviceInfoManager.getInstance().appBuryingPoint("P_refused", null);
        TestSupport.waitFor(() -> server.refusalsLeft() == 0);
        long answered = System.currentTimeMillis();
        TestSupport.waitFor(() -> System.currentTimeMillis() > answered + 200);
        assertFalse(arrived("pointId", "P_refused"));

        // Two new events trigger sends. The refused point goes out with them exactly once, and
        // type 7 is not duplicated.
        DeviceInfoManager.getInstance().addHadoopEventToQueue(7, null);
        DeviceInfoManager.getInstance().addHadoopEventToQueue(8, null);
        TestSupport.waitFor(() -> arrived("type", 8));
        TestSupport.waitFor(() -> arrived("type", 7));
        assertEquals(1, count("pointId", "P_refused"));
        assertEquals(1, count("type", 7));
    }
}
