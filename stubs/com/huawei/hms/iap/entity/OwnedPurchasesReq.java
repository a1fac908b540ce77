// Stand-in of HMS IAP: asks for the purchases owned; the stand-in has one price type.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    public void setPriceType(int priceType) {
    }
}
