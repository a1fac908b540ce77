// Stand-in of HMS IAP: a purchase was consumed.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
