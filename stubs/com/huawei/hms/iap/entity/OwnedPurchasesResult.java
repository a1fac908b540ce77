// Stand-in of HMS IAP: the purchases owned, each as its JSON.
package com.huawei.hms.iap.entity;

import java.util.List;

public class OwnedPurchasesResult {
    private final List<String> inAppPurchaseDataList;
    private final int returnCode;

    public OwnedPurchasesResult(List<String> inAppPurchaseDataList, int returnCode) {
        this.inAppPurchaseDataList = inAppPurchaseDataList;
        this.returnCode = returnCode;
    }

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
