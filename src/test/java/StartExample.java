/*
 * Builds LaunchActivity under Robolectric against the test SdkServer, waits until the server has
 * recorded at least one event, then prints the next started activity, whether the launcher is
 * finishing and what the server received.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.taltanix.server.SdkServer;

import org.cocos2dx.javascript.LaunchActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestSupport;

/**
 * The app's start: run with mvn -B -q test -Dtest=StartExample (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        SdkServer server = TestSupport.server();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Waiting on the server's events keeps the prints from running before the launch work has
        // reached it.
        TestSupport.waitFor(() -> !server.events().isEmpty());
        Intent next = shadowOf(launch).getNextStartedActivity();
        System.out.println("next activity: " + (next == null ? "none" : next.getComponent().getClassName()));
        System.out.println("LaunchActivity finished: " + launch.isFinishing());
        System.out.println("server received: " + server.events());
    }
}
