/*
 * Mutable bean for the game's pay request. OrderManager.createOrder posts it unchanged as the body
 * of order/create, so these property names are what the server receives.
 */
package com.taltanix.lib.bean;

/**
 * The game's pay request, read from its JSON.
 */
public class PayInfo {
    private String goodsId;
    private String goodsName;
    /**
     * Kept as text, so the client never converts or rounds the yuan value.
     */
    private String amount;
    /**
     * Sent as given; the server answers with its own platformOrderSn in OrderInfo.
     */
    private String cpOrderSn;
    private String extra;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * In yuan, as text, e.g. "6.00".
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCpOrderSn() {
        return cpOrderSn;
    }

    public void setCpOrderSn(String cpOrderSn) {
        this.cpOrderSn = cpOrderSn;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
