package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltanix.server.SdkServer;

import java.util.function.BooleanSupplier;

/**
 * Shared test support: the SDK server stand-in, and waiting for background answers.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts or gets the server stand-in and points Core's host at it. */
    public static SdkServer server() {
        SdkServer s = SdkServer.get();
        com.taltanix.lib.Core.getInstance().setHost(s.url());
        return s;
    }

    /** Idles the main looper until cond holds; fails after 5 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in 5 s");
    }
}
