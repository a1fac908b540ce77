// Stand-in of HMS pay: a pay request, read from the JSON the SDK server sends.
package com.huawei.hms.support.api.entity.pay;

public class PayReq {
    public String currency;
    public String sdkChannel;
    public String productName;
    public String amount;
    public String requestId;
    public String country;

    public String getSdkChannel() {
        return sdkChannel;
    }

    public String getProductName() {
        return productName;
    }

    public String getAmount() {
        return amount;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCountry() {
        return country;
    }
}
