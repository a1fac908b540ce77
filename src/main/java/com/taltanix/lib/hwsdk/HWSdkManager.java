/*
 * Connects the game to Huawei Mobile Services for account sign-in and binding, in-app purchases
 * checked against the game server, app update checks and the floating buoy window. Lifecycle case
 * 1 stores the activity in mActivity and runs doConnect, which initialises JosApps and then checks
 * for an update; later IAP and player calls all use that stored activity. Sign-in and purchase
 * screens are started with startActivityForResult, and their results come back through
 * onActivityResult, which picks a flow by request code. The pending pay and login listeners, and
 * the order number and payment JSON kept for a retried payment, are shared fields that each flow
 * sets before it starts.
 */
package com.taltanix.lib.hwsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentSender;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.taltanix.lib.Core;
import com.taltanix.lib.bean.OrderInfo;
import com.taltanix.lib.bean.PayInfo;
import com.taltanix.lib.bean.SearchOrderResult;
import com.taltanix.lib.bean.User;
import com.taltanix.lib.login.LoginResultLisenter;
import com.taltanix.lib.manager.AccountManager;
import com.taltanix.lib.manager.OrderManager;
import com.taltanix.lib.manager.ThirdPlatLoginManager;
import com.taltanix.lib.pay.PayResultListener;
import com.taltanix.lib.plugin.CorePugin;
import com.taltanix.lib.utils.LogUtils;
import com.taltanix.lib.utils.ToastUtils;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;

public class HWSdkManager extends CorePugin {

    /**
     * The four request codes are the only thing onActivityResult uses to tell the flows apart, so
     * they must stay distinct.
     */
    private final int LOGIN_REQUEST_CODE = 8888;
    private final int BIND_REQUEST_CODE = 8889;
    private final int PAY_RESULT_REQUEST_CODE = 8890;
    private final int PAY_AUTH_REQUEST_CODE = 8891;

    /**
     * Set only by lifecycle case 1; openPay, the purchase checks and getGamePlayerAndLogin all use
     * it, so that case must run before any of them.
     */
    private Activity mActivity;
    /**
     * Listener of the payment in progress; onPaySuccess and onPayFail each report to it once and
     * then null it.
     */
    private PayResultListener mPayResultListener;

    /**
     * Listener of the latest sign-in or bind, read when its result reaches getGamePlayerAndLogin.
     */
    private LoginResultLisenter mLoginResultListener;

    /**
     * Payment JSON kept while the resolution screen for codes 60050/60055 is open, so that
     * PAY_AUTH_REQUEST_CODE can rerun openPay; cleared once that rerun starts.
     */
    private String tempOrderResponse;
    /**
     * Order number from the latest openPay call, paired with tempOrderResponse for the rerun.
     */
    private String tempPlatformOrderSn;

    /**
     * Returns the instance that the holder class creates on first access.
     */
    public static HWSdkManager getInstance() {
        return HWSdkManagerHolder.hwSdkManager;
    }

    private static final class HWSdkManagerHolder {
        private final static HWSdkManager hwSdkManager = new HWSdkManager();
    }

    public HWSdkManager() {

    }

    @Override
    public void initApplication(Application application) {
        // Hands HMS the Application so that later HMS calls can use it.
        HuaweiMobileServicesUtil.setApplication(application);
    }

    @Override
    public void autoLogin(Activity activity, LoginResultLisenter loginResultLisenter) {
        // Type 0 hits the default branch of login, so this call starts no sign-in and calls no
        // listener method.
        login(activity, 0, loginResultLisenter);
    }

    @Override
    public void bindMainActivityLifeCircle(int lifeCircle, Activity activity) {
        LogUtils.d("bindMainActivityLifeCircle", "lifeCircle"+lifeCircle);
        // Only the values 1, 3 and 4 act; any other value is just logged.
        switch (lifeCircle){
            case 1:
                mActivity = activity;
                doConnect(activity);
                break;
            case 3:
                Games.getBuoyClient(activity).showFloatWindow();
                break;
            case 4:
                Games.getBuoyClient(activity).hideFloatWindow();
                break;
        }
    }

    /**
     * Asks HMS for an app update. When the returned intent holds an ApkUpgradeInfo, it shows the
     * update dialog and passes compulsoryUpdateCancel as the forced-update flag. A non-zero
     * failcause shows a toast with the code and reason.
     */
    private void checkUpdate(Activity activity) {
        JosApps.getAppUpdateClient(activity).checkAppUpdate(activity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                // A null intent is ignored.
                if (intent != null) {
                    // The app update status sent by HMS Core.
                    int status = intent.getIntExtra("status", 0);
                    // HMS Core (APK) failure cause.
                    int rtnCode = intent.getIntExtra("failcause", 0);
                    // HMS Core (APK) error information.
                    String rtnMessage = intent.getStringExtra("failreason");
                    // Update information returned if HMS Core (APK) provides a new version.
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // Used for the mandatory update box.
                    boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                    if (info instanceof ApkUpgradeInfo) {
                        // Display an update box.
                        JosApps.getAppUpdateClient(activity).showUpdateDialog(activity, (ApkUpgradeInfo) info, isExit);
                    }
                    // This check is separate from the dialog check, so both the dialog and the
                    // toast can appear for one intent.
                    if (rtnCode != 0) {
                        ToastUtils.show(activity, "获取更新信息失败，错误码：" + rtnCode + "，" + rtnMessage);
                    }
                }
            }

            // The market and store error callbacks do nothing, so those errors have no visible
            // effect.
            @Override
            public void onMarketInstallInfo(Intent intent) {
            }

            @Override
            public void onMarketStoreError(int i) {
                // App market error code
            }

            @Override
            public void onUpdateStoreError(int i) {
                // Update error code in checkAppUpdateCallBack
            }
        });
    }

    /**
     * Initialises JosApps with the default game auth params and an anti-addiction callback, and
     * runs checkUpdate once init succeeds. Of the ApiException failures, 7401 closes the app
     * through onKeyBackDown and 907135003 calls doConnect again. Every other failure is ignored.
     */
    private void doConnect(Activity activity) {
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient appsClient = JosApps.getJosAppsClient(activity);
        appsClient.init(new AppParams(authParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                //处理防沉迷的退出回调，当用户在防沉迷页面点击退出后会回调此方法。

                if (AccountManager.isLogin()) {
                    // Logs out only when an account is logged in, so an exit before login does
                    // nothing.
                    AccountManager.getInstance().logOut();//账号登出
                }

            }
        })).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                checkUpdate(activity);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    int errCode = ((ApiException) e).getStatusCode();
                    if (errCode == 7401) {
                        onKeyBackDown(activity);
                    }
                    if (errCode == 907135003) {
                        // Each failure with this code starts another init at once, with no delay
                        // and no count.
                        doConnect(activity);
                    }
                }
            }
        });
    }

    /**
     * Parses payInfoJson into PayInfo and asks the server to create an order. The order's platform
     * number and its attach string, which holds the Huawei purchase fields as JSON, then go to
     * openPay. Empty input fails at once, and a null listener is tolerated.
     */
    @Override
    public void pay(String payInfoJson, PayResultListener payResultListener) {
        if (TextUtils.isEmpty(payInfoJson)) {
            if (payResultListener != null) {
                payResultListener.payFail("支付信息为空");
            }
            return;
        }
        // Parse errors are not caught here, so they reach the caller.
        PayInfo payInfo = JSON.parseObject(payInfoJson, PayInfo.class);
        OrderManager.getInstance().createOrder(payInfo, new OrderManager.OrderResultListener() {
            @Override
            public void success(OrderInfo orderInfo) {
                openPay(orderInfo.getPlatformOrderSn(), orderInfo.getAttach(), payResultListener);
            }

            @Override
            public void error(String errorStr) {
                if (payResultListener != null) {
                    payResultListener.payFail(errorStr);
                }
            }
        });
    }

    /**
     * Builds a priced purchase request from the fields of payResponseJson and starts Huawei's
     * cashier. Note that the JSON's requestId becomes the product id. The outcome arrives later in
     * onActivityResult under PAY_RESULT_REQUEST_CODE, so the listener is stored first for those
     * later paths.
     */
    public void openPay(String platformOrderSn, String payResponseJson, PayResultListener payResultListener) {
        this.mPayResultListener = payResultListener;
        if (TextUtils.isEmpty(payResponseJson)) {
            if (payResultListener != null) {
                payResultListener.payFail("支付失败");
            }
            return;
        }
        PayReq payReq = JSON.parseObject(payResponseJson, PayReq.class);
        PurchaseIntentWithPriceReq purchaseIntentWithPriceReq = new PurchaseIntentWithPriceReq();
        purchaseIntentWithPriceReq.setCurrency(payReq.currency);
        // Price type 1 is also used by obtainOwnedPurchases, so the owned-purchase query finds
        // purchases made here.
        purchaseIntentWithPriceReq.setPriceType(1);
        purchaseIntentWithPriceReq.setSdkChannel(String.valueOf(payReq.getSdkChannel()));
        purchaseIntentWithPriceReq.setProductName(payReq.getProductName());
        purchaseIntentWithPriceReq.setAmount(payReq.getAmount());
        purchaseIntentWithPriceReq.setProductId(payReq.getRequestId());
        purchaseIntentWithPriceReq.setCountry(payReq.getCountry());
        //我们对接方把我们平台的订单号放到设置到DeveloperPayload里
        purchaseIntentWithPriceReq.setDeveloperPayload(platformOrderSn);
        // Saved for the rerun that PAY_AUTH_REQUEST_CODE triggers in onActivityResult.
        tempPlatformOrderSn = platformOrderSn;
        Iap.getIapClient(mActivity).createPurchaseIntentWithPrice(purchaseIntentWithPriceReq)
                .addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
                    @Override
                    public void onSuccess(PurchaseIntentResult result) {
                        // 获取拉起支付页面Intent
                        Status status = result.getStatus();
                        // If the status has no resolution, nothing is reported and the listener
                        // stays pending.
                        if (status.hasResolution()) {
                            try {
                                //唤起IAP华为支付收银台
                                status.startResolutionForResult(mActivity, PAY_RESULT_REQUEST_CODE);
                            } catch (IntentSender.SendIntentException exp) {
                                // A send failure is only printed, and the listener is not called.
                                exp.printStackTrace();
                            }
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Failures that are not IapApiException are not reported to the listener.
                        if (e instanceof IapApiException) {
                            IapApiException apiException = (IapApiException) e;
                            int returnCode = apiException.getStatusCode();
                            // For these two codes, the JSON is saved and the resolution screen
                            // runs under PAY_AUTH_REQUEST_CODE. Its result makes onActivityResult
                            // call openPay again with the saved order number and JSON.
                            if (returnCode == 60050 || returnCode == 60055) {
                                // 通过status拉起处理弹窗，处理完成后重新发起支付
                                Status status = apiException.getStatus();
                                if (status != null && status.hasResolution()) {
                                    try {
                                        tempOrderResponse = payResponseJson;
                                        status.startResolutionForResult(mActivity, PAY_AUTH_REQUEST_CODE);
                                    } catch (IntentSender.SendIntentException exp) {
                                        exp.printStackTrace();
                                    }
                                }
                            } else {
                                // 其他错误码请查阅接口文档
                                onPayFail("支付失败："+returnCode);
                            }
                        }
                    }
                });
    }

    /**
     * Reports once and then nulls the listener, so later results for the same payment reach no
     * one.
     */
    private void onPaySuccess(String orderSn) {
        if (mPayResultListener != null) {
            mPayResultListener.paySuccess(orderSn);
            mPayResultListener = null;
        }
    }

    /**
     * Reports once and nulls the listener. For example, after a -1 result this runs before
     * obtainOwnedPurchases, so a purchase that the query then verifies calls onPaySuccess with a
     * null listener and stays silent.
     */
    private void onPayFail(String msg) {
        if (mPayResultListener != null) {
            mPayResultListener.payFail(msg);
            mPayResultListener = null;
        }
    }

    /**
     * Type 1 runs visitor login. Type 4 wraps the listener so that a successful sign-in also runs
     * obtainOwnedPurchases(true), then launches Huawei sign-in with an authorization code under
     * LOGIN_REQUEST_CODE. Every other type does nothing.
     */
    @Override
    public void login(Activity activity, int type, LoginResultLisenter loginResultLisenter) {

        switch (type) {
            case 1:
                ThirdPlatLoginManager.getInstance().visitorLogin(loginResultLisenter);
                break;
            case 4:
                // The wrapper goes into the field because the sign-in result returns later,
                // through onActivityResult and getGamePlayerAndLogin.
                mLoginResultListener = new LoginResultLisenter() {
                    @Override
                    public void loginLoading(String msg) {
                        loginResultLisenter.loginLoading(msg);
                    }

                    @Override
                    public void loginSuccess(User user) {
                        loginResultLisenter.loginSuccess(user);
                        //登陆成功之后拉取一次未结算订单
                        obtainOwnedPurchases(true);
                    }

                    @Override
                    public void loginFailed(Throwable throwable) {
                        loginResultLisenter.loginFailed(throwable);
                    }

                    @Override
                    public void loginCancel() {
                        loginResultLisenter.loginCancel();
                    }
                };
                AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).setAuthorizationCode().createParams();
                AccountAuthService service = AccountAuthManager.getService(activity, authParams);
                Intent intent = service.getSignInIntent();
                activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the caller's listener without the wrapper, so binding does not check owned purchases.
     * The result comes back under BIND_REQUEST_CODE and reaches getGamePlayerAndLogin with isBind
     * true.
     */
    @Override
    public void bindToThirdAccount(Activity activity, LoginResultLisenter loginResultLisenter) {
        mLoginResultListener = loginResultLisenter;
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME)
                .setAuthorizationCode().createParams();
        AccountAuthService service = AccountAuthManager.getService(activity, authParams);
        Intent intent = service.getSignInIntent();
        activity.startActivityForResult(intent, BIND_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOGIN_REQUEST_CODE) {
            getGamePlayerAndLogin(data, false);
        }else if(requestCode == BIND_REQUEST_CODE){
            getGamePlayerAndLogin(data, true);
        } else if (requestCode == PAY_AUTH_REQUEST_CODE) {
            // The rerun needs both saved strings and a listener that is still pending.
            // tempOrderResponse is cleared after openPay is called, so each saved response is
            // rerun at most once.
            if (!TextUtils.isEmpty(tempOrderResponse) && !TextUtils.isEmpty(tempPlatformOrderSn)){
                if (mPayResultListener != null){
                    openPay(tempPlatformOrderSn, tempOrderResponse, mPayResultListener);
                    tempOrderResponse = null;
                }
            }
        } else if (requestCode == PAY_RESULT_REQUEST_CODE) {
            // With no data there is nothing to parse, so the payment fails.
            if (data == null) {
                onPayFail("支付失败：data is null");
                return;
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(mActivity).parsePurchaseResultInfoFromIntent(data);
            int returnCode = purchaseResultInfo.getReturnCode();
            // Per the existing comments, 0 is sent to the server for checking and 60000 is a
            // cancel. The codes -1, 1 and 60051 fail and then query owned purchases. Any other
            // code fails with the code and the SDK message.
            switch (returnCode) {
                case 60000:
                    // 用户取消支付
                    onPayFail("用户取消支付");
                    break;
                case 0:
                    // 支付成功后，校验支付结果
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    checkOrder(returnCode, inAppPurchaseData);
                    break;
                case -1:
                case 1:
                case 60051:
                    // 支付失败，检查已购商品状态
                    onPayFail("支付失败，请重试。错误码"+returnCode+": "+purchaseResultInfo.getErrMsg());
                    // Runs after onPayFail has cleared the listener, so any purchase this query
                    // checks is settled with the server without telling the caller.
                    obtainOwnedPurchases(false);
                    break;
                default:
                    onPayFail("支付失败" + returnCode + ": " + purchaseResultInfo.getErrMsg());
                    break;
            }
        }
    }

    /**
     * Reads the purchase token and the developer payload, which is the platform order number set
     * in openPay, and sends both to the server with returnCode as thirdSn. A server success
     * reports the response JSON and consumes the purchase. If the data fails to parse, both values
     * are sent as empty strings.
     */
    private void checkOrder(int returnCode, String inAppPurchaseData) {
        String purchaseToken = "";
        String developerPayload = "";
        try {
            InAppPurchaseData data = new InAppPurchaseData(inAppPurchaseData);
            purchaseToken = data.getPurchaseToken();
            developerPayload = data.getDeveloperPayload();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> map = new HashMap<>();
        // The return code goes as text, for example 0 after a successful payment becomes "0".
        map.put("thirdSn", String.valueOf(returnCode));
        map.put("recepit", purchaseToken);
        map.put("orderSn", developerPayload);
        // Copied to a final local so that the anonymous listener can read it.
        String finalPurchaseToken = purchaseToken;
        OrderManager.getInstance().searchOrderHuawei(map, new OrderManager.SearchOrderResultListener() {
            @Override
            public void success(String searchOrderRespJson) {
                onPaySuccess(searchOrderRespJson);
                // Consumption runs only after the server confirms, so an unconfirmed purchase
                // stays owned for obtainOwnedPurchases to find.
                consumeOwnedPurchase(finalPurchaseToken);
            }

            @Override
            public void error(String errorStr) {
                onPayFail(errorStr);
            }

            @Override
            public void complete(SearchOrderResult searchOrderResult) {
            }
        });
    }

    /**
     * 查询用户已购商品并逐个校验
     */
    private void obtainOwnedPurchases(boolean isReLogin) {
        // Every entry is passed to checkOrder with the query's overall return code, not a
        // per-purchase code.
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(1);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(mActivity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                // A null result or list is ignored, and so is a failed query.
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    int size = result.getInAppPurchaseDataList().size();
                    // 获取成功，开始校验流程
                    for (int i = 0; i < size; i++) {
                        int returnCode = result.getReturnCode();
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        checkOrder(returnCode, inAppPurchaseData);
                    }
                    // Only after login and only when there is at least one purchase, the account
                    // refresh runs in JS on the GL thread after a fixed 2000 ms. The delay does
                    // not wait for the checkOrder calls to finish.
                    if (size > 0 && isReLogin){
                        Core.getInstance().getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Core.runGLThreadMethod(new Runnable() {
                                    @Override
                                    public void run() {
                                        Core.runJsMethod("ff.AccountManager.refreshAccount()");
                                    }
                                });
                            }
                        }, 2000);
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * 消耗订单
     * @param purchaseToken
     */
    private void consumeOwnedPurchase(String purchaseToken){
        // Both callbacks are empty. A failed consume leaves the purchase owned, so a later
        // obtainOwnedPurchases sends it to checkOrder again.
        ConsumeOwnedPurchaseReq consumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();
        consumeOwnedPurchaseReq.setPurchaseToken(purchaseToken);
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(mActivity).consumeOwnedPurchase(consumeOwnedPurchaseReq);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult consumeOwnedPurchaseResult) {
                // Consumption succeeded.
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Consumption failed.
            }
        });

    }

    /**
     * After a successful auth, fetches the game player and hands the sign timestamp, id, level as
     * text, signature, display name and the stored listener to HuaWeiLogin for the server login.
     * Error code 7025 gives an empty failure message, while other errors include their code.
     */
    private void getGamePlayerAndLogin(Intent data, boolean isBind) {
        Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
        if (authAccountTask.isSuccessful()) {
            //根据华为账号,获得玩家信息,并进行登录
            Task<Player> gamePlayerTask = Games.getPlayersClient(mActivity).getGamePlayer(true);
            gamePlayerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
                @Override
                public void onSuccess(Player player) {
                    HuaWeiLogin huaWeiLogin = new HuaWeiLogin(isBind, player.getSignTs(), player.getPlayerId(), String.valueOf(player.getLevel()),
                            player.getPlayerSign(), player.getDisplayName(), mLoginResultListener);
                    huaWeiLogin.login();
                    // Cleared after the handoff because HuaWeiLogin keeps its own reference.
                    mLoginResultListener = null;
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        int errorCode = apiException.getStatusCode();
                        if (errorCode == 7025) {
                            mLoginResultListener.loginFailed(new Throwable(""));
                        } else {
                            mLoginResultListener.loginFailed(new Throwable("获取用户信息失败，错误码：" + apiException.getStatusCode()));
                        }
                    } else {
                        mLoginResultListener.loginFailed(new Throwable( "获取用户信息失败"));
                    }
                }
            });
        } else {
            // Reports the auth status code together with a retry hint.
            int errorCode = ((ApiException) authAccountTask.getException()).getStatusCode();
            mLoginResultListener.loginFailed(new Throwable("登录失败，错误码：" + errorCode +", 请重试"));
        }
    }

    @Override
    public void logout() {

    }

    /**
     * Finishes the activity and then ends the whole process; doConnect calls this on error 7401.
     */
    @Override
    public void onKeyBackDown(Activity activity) {
        activity.finish();
        System.exit(0);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onAgreePrivacy() {

    }
}
