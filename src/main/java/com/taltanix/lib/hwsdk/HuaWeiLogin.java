/*
 * Sends the Huawei player's sign-in fields to the game server's login endpoint and passes the
 * reply to BaseLogin's shared login handling. HWSdkManager builds one instance per sign-in or
 * bind, with the player's values and the listener, and calls login on it once.
 */
package com.taltanix.lib.hwsdk;

import com.taltanix.lib.bean.HuaWeiParams;
import com.taltanix.lib.bean.LoginRes;
import com.taltanix.lib.constant.Constants;
import com.taltanix.lib.login.BaseLogin;
import com.taltanix.lib.login.LoginResultLisenter;
import com.taltanix.lib.net.JDDApiService;
import com.taltanix.lib.net.retrofit.RxUtils;
import com.taltanix.lib.net.retrofit.factory.ServiceFactory;
import com.taltanix.lib.net.retrofit.subscriber.HttpResultSubscriber;

public class HuaWeiLogin extends BaseLogin {

    private String ts;
    private String playerSign;
    private String playerId;
    private String playerLevel;
    private String displayName;
    /**
     * True when the sign-in binds a Huawei account instead of logging in, and sent to the server
     * as given.
     */
    private boolean isBind;

    public HuaWeiLogin(boolean isBind, String ts, String playerId, String playerLevel, String playerSign, String displayName, LoginResultLisenter loginResultLisenter) {
        super(loginResultLisenter);
        this.ts = ts;
        this.playerId = playerId;
        this.playerLevel = playerLevel;
        this.playerSign = playerSign;
        this.displayName = displayName;
        this.isBind = isBind;
    }


    @Override
    public void login() {
        // Calls the huaWeiLogin endpoint of the service built for BASIC_UIC_URL, with the default
        // schedulers.
        HuaWeiParams huaWeiParams = new HuaWeiParams(isBind, ts, playerId, playerLevel, playerSign, displayName);
        ServiceFactory.getInstance().createService(JDDApiService.class, Constants.BASIC_UIC_URL)
                .huaWeiLogin(huaWeiParams)
                .compose(RxUtils.defaultSchedulers())
                .subscribe(new HttpResultSubscriber<LoginRes>() {
                    @Override
                    public void onSuccess(LoginRes loginRes) {
                        // Passes the token, account type, frozen flag and phone to loginAccess
                        // under the label "huawei".
                        loginAccess(loginRes.getRequestToken(), loginRes.getType(), "huawei", loginRes.getIsFrozen(), loginRes.getUserPhone());
                    }

                    @Override
                    public void onError(Throwable e, int code) {
                        // The listener may be null, and in that case the error is dropped.
                        if (getLoginResultListener() != null) {
                            getLoginResultListener().loginFailed(e);
                        }
                    }
                });
    }

    @Override
    public void loginCancel() {

    }

}
