/*
 * Login outcome callbacks; BaseLogin itself calls only loginSuccess and loginFailed.
 */
package com.taltanix.lib.login;

import com.taltanix.lib.bean.User;

public interface LoginResultLisenter {
    void loginLoading(String msg);

    void loginSuccess(User user);

    void loginFailed(Throwable throwable);

    void loginCancel();
}
