/*
 * Filled from the data of the order/huawei answer. OrderManager passes the object itself to
 * complete and its JSON text to success.
 */
package com.taltanix.lib.bean;

/**
 * The server's answer to a Huawei order check.
 */
public class SearchOrderResult {
    private String orderSn;
    private String amount;
    /**
     * OrderManager passes status through without reading or interpreting it.
     */
    private int status;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
