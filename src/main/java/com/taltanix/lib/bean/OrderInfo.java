package com.taltanix.lib.bean;

/**
 * A created order: the platform's order number and the attach, the HMS pay request as JSON.
 */
public class OrderInfo {
    private String platformOrderSn;
    private String attach;

    public String getPlatformOrderSn() {
        return platformOrderSn;
    }

    public void setPlatformOrderSn(String platformOrderSn) {
        this.platformOrderSn = platformOrderSn;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }
}
