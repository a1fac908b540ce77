package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.taltanix.lib.bean.User;
import com.taltanix.lib.login.LoginResultLisenter;
import com.taltanix.lib.utils.RequestCallback;
import com.taltanix.server.SdkServer;

import java.util.HashMap;
import java.util.List;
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

    /** A login listener that adds the user, or the failure's message, to got. */
    public static LoginResultLisenter loginInto(List<Object> got) {
        return new LoginResultLisenter() {
            public void loginLoading(String msg) {
            }

            public void loginSuccess(User user) {
                got.add(user);
            }

            public void loginFailed(Throwable throwable) {
                got.add(throwable.getMessage());
            }

            public void loginCancel() {
            }
        };
    }

    /** A callback that appends s on success and f on failure to log. */
    public static RequestCallback callbackInto(StringBuilder log) {
        return new RequestCallback() {
            public void onSuccess(HashMap map) {
                log.append('s');
            }

            public void onFailure(String msg, int code) {
                log.append('f');
            }
        };
    }
}
