/*
 * Checks TaltanixSdkPlugin.pay end to end. An order is created on the test SdkServer, and the HMS
 * cashier or a resolution screen opens. Its answer is fed back, and a paid purchase is checked
 * with the server and consumed. pay returns the first screen opened, answer delivers that screen's
 * result and takes the first listener message, and owned lists purchases that are still
 * unconsumed, so an empty list proves consumption. Setup resets the server and the IAP client
 * before building a fresh AppActivity, so purchases from one test never reach the next.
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
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.taltanix.lib.pay.PayResultListener;
import com.taltanix.lib.plugin.TaltanixSdkPlugin;
import com.taltanix.server.SdkServer;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class HuaweiPayTest {
    /**
     * Order request: goods id, display name, amount as a string and the caller's order number.
     */
    private static final String PAY = "{\"goodsId\":\"g1\",\"goodsName\":\"Gems\",\"amount\":\"6.00\",\"cpOrderSn\":\"cp1\"}";
    private final TaltanixSdkPlugin sdk = TaltanixSdkPlugin.getInstance();
    private final List<String> got = new ArrayList<>();
    private final PayResultListener listener = new PayResultListener() {
        @Override
        public void paySuccess(String result) {
            // The "ok " prefix tells a success apart from a failure message. Tests cut it off with
            // substring(3) before parsing the JSON.
            got.add("ok " + result);
        }

        @Override
        public void payFail(String msg) {
            got.add(msg);
        }
    };
    private SdkServer server;
    private AppActivity activity;

    @Before
    public void setUp() {
        server = TestSupport.server();
        server.reset();
        IapClient.reset();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Pays; returns the HMS screen it opens (cashier or resolution). */
    private Intent pay() {
        sdk.pay(PAY, listener);
        // The cashier opens only after the order call comes back, so the helper waits for the
        // request instead of reading it at once.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    /** Hands the screen's answer back; returns what the pay listener got. */
    private String answer(Intent started, Intent data) {
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
        TestSupport.waitFor(() -> !got.isEmpty());
        // remove(0) empties the list, so the next answer has to wait for a new message.
        return got.remove(0);
    }

    private List<String> owned() {
        return Iap.getIapClient(activity).obtainOwnedPurchases(new OwnedPurchasesReq()).getResult().getInAppPurchaseDataList();
    }

    @Test
    public void emptyOrRefusedOrderFails() {
        // An empty order string fails straight away, with no server call to wait for.
        sdk.pay("", listener);
        assertEquals("支付信息为空", got.remove(0));
        server.setRefuseOrder(true);
        sdk.pay(PAY, listener);
        TestSupport.waitFor(() -> !got.isEmpty());
        assertEquals("order refused", got.get(0));
    }

    @Test
    public void unpaidCashierFails() {
        Intent cashier = pay();
        // A cashier result with no code is an unpaid answer. It must end with the cancel message
        // and leave no purchase owned.
        assertEquals("用户取消支付", answer(cashier, IapClient.cashierResult(cashier)));
        assertTrue(owned().isEmpty());
    }

    @Test
    public void paidPurchaseIsCheckedAndConsumed() {
        Intent cashier = pay();
        // substring(3) drops the "ok " prefix. The order number the listener gets must match the
        // one checked on the server, and the amount comes back unchanged.
        JSONObject result = JSON.parseObject(answer(cashier, IapClient.cashierResult(cashier, 0)).substring(3));
        JSONObject check = server.checks().get(0);
        assertEquals(check.getString("orderSn"), result.getString("orderSn"));
        assertEquals("6.00", result.getString("amount"));
        assertEquals("0", check.getString("thirdSn"));
        assertTrue(owned().isEmpty());
    }

    @Test
    public void purchaseFailureCodes() {
        // Codes 60050 and 60055 make the purchase open a resolution screen first. After that
        // screen is answered twice, exactly one cashier has been started, so the repeated answer
        // must not open a second one.
        for (int code : new int[]{60050, 60055}) {
            IapClient.failNextPurchase(code);
            Intent resolution = pay();
            shadowOf(activity).receiveResult(resolution, Activity.RESULT_OK, null);
            shadowOf(activity).receiveResult(resolution, Activity.RESULT_OK, null);
            Intent cashier = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
            assertEquals("用户取消支付", answer(cashier, IapClient.cashierResult(cashier)));
        }
        // Code 60003 opens no screen; the pay call fails with the code in the message.
        IapClient.failNextPurchase(60003);
        sdk.pay(PAY, listener);
        TestSupport.waitFor(() -> !got.isEmpty());
        assertEquals("支付失败：60003", got.get(0));
    }

    @Test
    public void cashierFailureChecksOwnedPurchases() {
        for (int code : new int[]{-1, 1, 60051}) {
            Intent cashier = pay();
            // cashierResult with 0 leaves a paid purchase behind. The failing answer that follows
            // must still get it checked on the server and consumed, so the three codes add up to
            // three checks.
            IapClient.cashierResult(cashier, 0);
            assertEquals("支付失败，请重试。错误码" + code + ": not paid", answer(cashier, IapClient.cashierResult(cashier, code)));
            TestSupport.waitFor(() -> owned().isEmpty());
        }
        assertEquals(3, server.checks().size());
    }

    @Test
    public void huaweiLoginChecksUnconsumedPurchases() {
        // The paid result is never handed back to the activity, so the purchase stays unconsumed
        // until the HMS login below finds and consumes it.
        IapClient.cashierResult(pay(), 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        sdk.login(activity, 4, TestSupport.loginInto(new ArrayList<>()));
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, AccountAuthManager.signInResult(new AuthAccount("o9", "Eve")));
        TestSupport.waitFor(() -> owned().isEmpty());
        // The JavaScript account refresh is not logged right after consumption. It appears only
        // once the main looper has advanced two seconds.
        assertFalse(refreshed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.waitFor(this::refreshed);
    }

    private boolean refreshed() {
        // Looks for the account refresh call among the log lines under the bridge's tag.
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .anyMatch(l -> l.msg.equals("ff.AccountManager.refreshAccount()"));
    }
}
