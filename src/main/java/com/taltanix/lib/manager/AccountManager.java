/*
 * Singleton that keeps the session's User in memory only. Being logged in means a user is set, and
 * logOut clears it. Nothing here carries the user across a process restart.
 */
package com.taltanix.lib.manager;

import com.taltanix.lib.bean.User;

/**
 * Keeps the platform user of this session.
 */
public class AccountManager {
    private User user;

    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return AccountManagerHolder.accountManager;
    }

    private static final class AccountManagerHolder {
        private static final AccountManager accountManager = new AccountManager();
    }

    /**
     * Static, so callers need not fetch the instance. True from setUser with a non-null user until
     * logOut.
     */
    public static boolean isLogin() {
        return getInstance().user != null;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void logOut() {
        user = null;
    }
}
