// Stand-in of HMS sign-in: a signed-in Huawei account.
package com.huawei.hms.support.account.result;

import java.io.Serializable;

/**
 * Serializable here, whereas the HMS AuthAccount is Parcelable.
 */
public class AuthAccount implements Serializable {
    private final String openId;
    private final String displayName;

    public AuthAccount(String openId, String displayName) {
        this.openId = openId;
        this.displayName = displayName;
    }

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
