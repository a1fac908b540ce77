package com.taltanix.lib.bean;

/**
 * A login call's answer: the request token that the access call turns into the platform user.
 */
public class LoginRes {
    private String requestToken;
    private int type;
    private int isFrozen;
    private String userPhone;

    public String getRequestToken() {
        return requestToken;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 1 when the account is frozen.
     */
    public int getIsFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(int isFrozen) {
        this.isFrozen = isFrozen;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
