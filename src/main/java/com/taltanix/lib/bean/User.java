/*
 * Mutable bean for the data of login/access. BaseLogin stores it in AccountManager and hands it to
 * the login listener.
 */
package com.taltanix.lib.bean;

/**
 * The platform user that the server's access call answers.
 */
public class User {
    private String uid;
    private String userName;
    /**
     * Holds the session token exactly as the server returned it; nothing here refreshes or checks
     * it.
     */
    private String token;
    private String channel;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
