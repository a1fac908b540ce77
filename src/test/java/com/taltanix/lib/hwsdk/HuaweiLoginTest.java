/*
 * Checks TaltanixSdkPlugin login, bind and auto-login against the test SdkServer. The HMS sign-in
 * screen is played through Robolectric's records of activities started for a result. Each test
 * resets the server, the IAP client and AccountManager, grants READ_PHONE_STATE, and then builds a
 * fresh AppActivity. A login call records the sign-in intent, and signIn answers it. The listener
 * from TestSupport.loginInto then puts either a User or a failure message into got. Login type 4
 * goes through HMS sign-in, and type 1 is a visitor login tied to the device.
 */
package com.taltanix.lib.hwsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.taltanix.lib.bean.User;
import com.taltanix.lib.login.LoginResultLisenter;
import com.taltanix.lib.manager.AccountManager;
import com.taltanix.lib.manager.DeviceInfoManager;
import com.taltanix.lib.plugin.TaltanixSdkPlugin;
import com.taltanix.server.SdkServer;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class HuaweiLoginTest {
    private final TaltanixSdkPlugin sdk = TaltanixSdkPlugin.getInstance();
    /**
     * Holds whatever the listener reported: a User on success, a message string on failure.
     */
    private final List<Object> got = new ArrayList<>();
    private final LoginResultLisenter listener = TestSupport.loginInto(got);
    private SdkServer server;
    private AppActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        server.reset();
        IapClient.reset();
        AccountManager.getInstance().logOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Plays the sign-in screen: hands data back for the started sign-in; returns what the listener got. */
    private Object signIn(Intent data) {
        // Cleared first so that only this sign-in's result is read. The wait is needed because the
        // listener is called some time after the result is delivered.
        got.clear();
        // getNextStartedActivityForResult consumes the recorded request, so each call answers the
        // sign-in started by the latest login.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        TestSupport.waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void huaweiLoginGivesServerUser() {
        sdk.login(activity, 4, listener);
        User user = (User) signIn(AccountAuthManager.signInResult(new AuthAccount("o1", "Tom")));
        assertEquals("Tom", user.getUserName());
        assertEquals("huawei", user.getChannel());
        assertTrue(AccountManager.isLogin());
        // A plain login must send isBind false with the login request.
        assertFalse(server.logins().get(0).getBooleanValue("isBind"));
    }

    @Test
    public void failuresReachLoginFailed() {
        sdk.login(activity, 4, listener);
        // Sign-in failure 2001 reaches the listener as a login-failed message that carries the
        // code.
        assertEquals("登录失败，错误码：2001, 请重试", signIn(AccountAuthManager.signInFailure(2001)));
        for (int code : new int[]{7025, 7018}) {
            sdk.login(activity, 4, listener);
            Intent data = AccountAuthManager.signInResult(new AuthAccount("o2", "Ann"));
            // The result intent is built before sign-out, so account data is delivered, but the
            // PlayersClient lookup that follows fails with the set code. 7025 ends in an empty
            // message, and 7018 ends in a user-info failure that names the code.
            AccountAuthManager.signOut();
            PlayersClient.setNotSignedInCode(code);
            assertEquals(code == 7025 ? "" : "获取用户信息失败，错误码：7018", signIn(data));
        }
        // While the server refuses logins, the listener gets the server's message and
        // AccountManager stores no user.
        server.setRefuseLogin(true);
        sdk.login(activity, 4, listener);
        assertEquals("login refused", signIn(AccountAuthManager.signInResult(new AuthAccount("o3", "Bob"))));
        assertFalse(AccountManager.isLogin());
    }

    @Test
    public void visitorLoginTiesUserToDevice() {
        sdk.login(activity, 1, listener);
        TestSupport.waitFor(() -> !got.isEmpty());
        assertEquals("visitor", ((User) got.get(0)).getChannel());
        // A visitor login sends the device number that DeviceInfoManager holds for this device.
        assertEquals(DeviceInfoManager.getInstance().getDeviceNum(), server.logins().get(0).getString("deviceNum"));
    }

    @Test
    public void bindSendsIsBind() {
        sdk.bindToThirdAccount(activity, listener);
        // Binding uses the same sign-in screen as login but sends isBind true.
        assertTrue(signIn(AccountAuthManager.signInResult(new AuthAccount("o4", "Cy"))) instanceof User);
        assertTrue(server.logins().get(0).getBooleanValue("isBind"));
    }

    @Test
    public void autoLoginStartsNoSignIn() {
        // Right after the call, autoLogin has opened no sign-in screen and has reported nothing to
        // the listener.
        sdk.autoLogin(activity, listener);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(got.isEmpty());
    }
}
