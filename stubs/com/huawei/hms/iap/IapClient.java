// Stand-in of HMS IAP, a billing service: the cashier answers unpaid unless a run says otherwise.
package com.huawei.hms.iap;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IapClient {
    /** Purchases owned and not consumed: token -> purchase JSON. */
    private static final Map<String, String> owned = new LinkedHashMap<>();
    private static int nextError;

    /** A set failure carries a resolution screen that clears it. */
    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        int error = nextError;
        nextError = 0;
        if (error != 0) {
            Intent resolution = new Intent("com.huawei.hms.iap.RESOLVE").putExtra("code", error);
            return Task.forException(new IapApiException(new Status(error, resolution)));
        }
        Intent cashier = new Intent("com.huawei.hms.iap.CASHIER").putExtra("productId", req.getProductId())
                .putExtra("developerPayload", req.getDeveloperPayload());
        return Task.forResult(new PurchaseIntentResult(new Status(0, cashier)));
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra("returnCode", 60000),
                data.getStringExtra("inAppPurchaseData"), data.getStringExtra("errMsg"));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.forResult(new OwnedPurchasesResult(new ArrayList<>(owned.values()), 0));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        if (owned.remove(req.getPurchaseToken()) == null) {
            return Task.forException(new IapApiException(new Status(1, null)));
        }
        return Task.forResult(new ConsumeOwnedPurchaseResult());
    }

    /** Host side: the next createPurchaseIntentWithPrice fails with this status code. */
    public static void failNextPurchase(int statusCode) {
        nextError = statusCode;
    }

    /** Host side: no purchase owned, no failure set. */
    public static void reset() {
        owned.clear();
        nextError = 0;
    }

    /** Host side: the cashier's answer to a started cashier intent: unpaid (60000). */
    public static Intent cashierResult(Intent cashier) {
        return cashierResult(cashier, 60000);
    }

    /** Host side: the cashier's answer with this code; 0 pays, and the purchase is owned until consumed. */
    public static Intent cashierResult(Intent cashier, int returnCode) {
        Intent result = new Intent().putExtra("returnCode", returnCode);
        if (returnCode != 0) {
            return result.putExtra("errMsg", "not paid");
        }
        Map<String, Object> data = new HashMap<>();
        String token = UUID.randomUUID().toString();
        data.put("purchaseToken", token);
        data.put("productId", cashier.getStringExtra("productId"));
        data.put("developerPayload", cashier.getStringExtra("developerPayload"));
        data.put("purchaseTime", System.currentTimeMillis());
        String json = new JSONObject(data).toString();
        owned.put(token, json);
        return result.putExtra("inAppPurchaseData", json);
    }
}
