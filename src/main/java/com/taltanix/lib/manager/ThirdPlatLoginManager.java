/*
 * Runs logins that go through the user center. Visitor login has two steps: first login/visitor
 * with the install's device id, which returns a LoginRes; then BaseLogin.loginAccess with channel
 * "visitor", which returns the User. The listener hears the outcome on the main thread.
 */
package com.taltanix.lib.manager;

import com.taltanix.lib.bean.LoginRes;
import com.taltanix.lib.constant.Constants;
import com.taltanix.lib.login.BaseLogin;
import com.taltanix.lib.login.LoginResultLisenter;
import com.taltanix.lib.net.JDDApiService;
import com.taltanix.lib.net.retrofit.RxUtils;
import com.taltanix.lib.net.retrofit.factory.ServiceFactory;
import com.taltanix.lib.net.retrofit.subscriber.HttpResultSubscriber;

import java.util.HashMap;

public class ThirdPlatLoginManager {

    private ThirdPlatLoginManager() {
    }

    public static ThirdPlatLoginManager getInstance() {
        return ThirdPlatLoginManagerHolder.thirdPlatLoginManager;
    }

    private static final class ThirdPlatLoginManagerHolder {
        private static final ThirdPlatLoginManager thirdPlatLoginManager = new ThirdPlatLoginManager();
    }

    /**
     * Logs in as a visitor with this install's device id.
     */
    public void visitorLogin(LoginResultLisenter loginResultLisenter) {
        // The anonymous login is not stored anywhere. The pending request's subscriber keeps it
        // alive until the answer arrives.
        new BaseLogin(loginResultLisenter) {
            @Override
            public void login() {
                HashMap<String, Object> params = new HashMap<>();
                // The device id stays the same for the install, so repeated visitor logins
                // identify the same device.
                params.put("deviceNum", DeviceInfoManager.getInstance().getDeviceNum());
                ServiceFactory.getInstance().createService(JDDApiService.class, Constants.BASIC_UIC_URL)
                        .visitorLogin(params)
                        .compose(RxUtils.defaultSchedulers())
                        .subscribe(new HttpResultSubscriber<LoginRes>() {
                            @Override
                            public void onSuccess(LoginRes loginRes) {
                                // The channel is always "visitor". An isFrozen of 1 stops inside
                                // loginAccess before the second call.
                                loginAccess(loginRes.getRequestToken(), loginRes.getType(), "visitor", loginRes.getIsFrozen(), loginRes.getUserPhone());
                            }

                            @Override
                            public void onError(Throwable e, int code) {
                                // If this first call fails, loginAccess never runs.
                                onLoginFailed(e);
                            }
                        });
            }

            // A visitor login has nothing to cancel, so this does nothing.
            @Override
            public void loginCancel() {
            }
        }.login();
    }
}
