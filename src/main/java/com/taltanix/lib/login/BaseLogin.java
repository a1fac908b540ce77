/*
 * A subclass implements login, which calls its own login endpoint. On success it passes the
 * resulting token to loginAccess; on failure it calls onLoginFailed. loginAccess posts to
 * login/access, stores the returned User in AccountManager, and then tells the listener. Responses
 * arrive on the main thread through RxUtils.defaultSchedulers.
 */
package com.taltanix.lib.login;

import com.taltanix.lib.bean.User;
import com.taltanix.lib.constant.Constants;
import com.taltanix.lib.manager.AccountManager;
import com.taltanix.lib.net.JDDApiService;
import com.taltanix.lib.net.retrofit.RxUtils;
import com.taltanix.lib.net.retrofit.factory.ServiceFactory;
import com.taltanix.lib.net.retrofit.subscriber.HttpResultSubscriber;

import java.util.HashMap;

/**
 * Base of the logins: each gets a request token from its own login call and finishes through
 * loginAccess, which turns the token into the platform user.
 */
public abstract class BaseLogin {
    /**
     * May be null; every notification path checks it first, so a login can run with no one
     * listening.
     */
    private final LoginResultLisenter loginResultLisenter;

    public BaseLogin(LoginResultLisenter loginResultLisenter) {
        this.loginResultLisenter = loginResultLisenter;
    }

    public LoginResultLisenter getLoginResultListener() {
        return loginResultLisenter;
    }

    public abstract void login();

    public abstract void loginCancel();

    /**
     * A frozen account (isFrozen 1) fails without calling the server.
     */
    protected void loginAccess(String requestToken, int type, String channel, int isFrozen, String userPhone) {
        // Checked before any request is made, so a frozen account never reaches the server and
        // fails with a fixed message.
        if (isFrozen == 1) {
            onLoginFailed(new Throwable("账号已冻结"));
            return;
        }
        // The keys are the fields login/access receives; userPhone is put in even when it is null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("requestToken", requestToken);
        params.put("type", type);
        params.put("channel", channel);
        params.put("userPhone", userPhone);
        // Goes to the user center base url, like the other login calls, not to BasicUrl.
        ServiceFactory.getInstance().createService(JDDApiService.class, Constants.BASIC_UIC_URL)
                .loginAccess(params)
                .compose(RxUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<User>() {
                    @Override
                    public void onSuccess(User user) {
                        // The user is stored before the listener is told, so
                        // AccountManager.isLogin is already true inside loginSuccess.
                        AccountManager.getInstance().setUser(user);
                        if (loginResultLisenter != null) {
                            loginResultLisenter.loginSuccess(user);
                        }
                    }

                    @Override
                    public void onError(Throwable e, int code) {
                        // Server error codes and network failures both end in loginFailed; the
                        // code is dropped.
                        onLoginFailed(e);
                    }
                });
    }

    /**
     * Subclasses also use this for failures of their own login call.
     */
    protected void onLoginFailed(Throwable throwable) {
        if (loginResultLisenter != null) {
            loginResultLisenter.loginFailed(throwable);
        }
    }
}
