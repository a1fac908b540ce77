/*
 * Routes the host app's lifecycle, login, payment and reporting calls to one Proxy implementation,
 * which the private constructor picks once through a switch on a string literal. A holder class
 * creates the single instance lazily. Every forwarding method first checks that proxy is non-null,
 * so with no matching case each call does nothing, except back-key handling, which then closes the
 * app. Activity lifecycle events are folded into bindMainActivityLifeCircle with one integer code
 * per event, and activity results also go to the login, share and photo managers before the proxy.
 * A password-verification listener is stored separately and invoked on demand.
 */
package com.taltanix.lib.plugin;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.taltanix.lib.TaltanixSdk;
import com.taltanix.lib.login.LoginResultLisenter;
import com.taltanix.lib.login.LoginVerifyPasswordListener;
import com.taltanix.lib.manager.LoginManager;
import com.taltanix.lib.manager.SelectPhotoManager;
import com.taltanix.lib.manager.ShareManager;
import com.taltanix.lib.pay.PayResultListener;
import com.taltanix.lib.proxy.AliProxy;
import com.taltanix.lib.proxy.BaiduProxy;
import com.taltanix.lib.proxy.BaiduStreamProxy;
import com.taltanix.lib.proxy.BdProxy;
import com.taltanix.lib.proxy.DQDProxy;
import com.taltanix.lib.proxy.EggsProxy;
import com.taltanix.lib.proxy.HwProxy;
import com.taltanix.lib.proxy.IqiyiProxy;
import com.taltanix.lib.proxy.JinliProxy;
import com.taltanix.lib.proxy.KuaiShouProxy;
import com.taltanix.lib.proxy.LenovoProxy;
import com.taltanix.lib.proxy.MeizuProxy;
import com.taltanix.lib.proxy.NiGuangProxy;
import com.taltanix.lib.proxy.NormalProxy;
import com.taltanix.lib.proxy.OcpcProxy;
import com.taltanix.lib.proxy.OppoProxy;
import com.taltanix.lib.proxy.PPTVProxy;
import com.taltanix.lib.proxy.QiDianProxy;
import com.taltanix.lib.proxy.QiHooProxy;
import com.taltanix.lib.proxy.RenRenProxy;
import com.taltanix.lib.proxy.SamsungProxy;
import com.taltanix.lib.proxy.TianyuProxy;
import com.taltanix.lib.proxy.TouTiaoProxy;
import com.taltanix.lib.proxy.VivoProxy;
import com.taltanix.lib.proxy.XianWanProxy;
import com.taltanix.lib.proxy.XiaoMiProxy;
import com.taltanix.lib.proxy.YaoYiYaoProxy;
import com.taltanix.lib.proxy.YsdkFkbyProxy;
import com.taltanix.lib.proxy.YsdkProxy;
import com.taltanix.lib.proxy.ZhuaWanProxy;
import com.taltanix.lib.utils.PermissionUtils;
import com.taltanix.lib.utils.RequestCallback;

import java.util.HashMap;

/**
 * Singleton facade; the constructor is private, so callers can only get the instance through
 * getInstance.
 */
public class TaltanixSdkPlugin implements PuginConstans {

    /**
     * Set only in the constructor and never reassigned; it stays null when the switch reaches the
     * default case, which is why every method below guards on it.
     */
    private Proxy proxy;
    private LoginVerifyPasswordListener loginVerifyPasswordListener; //验证密码监听回调

    /**
     * Runs exactly once, when the holder class is initialized. The switch operand is a literal
     * rather than a variable, so only the case equal to it can run and the other labels are
     * unreachable in this build. The chosen proxy's getInstance() result is kept for the life of
     * the process.
     */
    private TaltanixSdkPlugin() {

        // The channel is fixed at build time; it selects the proxy implementation
        switch ("huawei") {
            // Several labels share one proxy by falling through to a single assignment.
            case "normal":
            case "poxiao_normal_houtuo":
            case "bhsh":
            case "fkbyj_normal":
                this.proxy = NormalProxy.getInstance();
                break;
            case "lenovo":
                this.proxy = LenovoProxy.getInstance();
                break;
            case "ocpc":
                this.proxy = OcpcProxy.getInstance();
                break;
            case "xiaomi":
            case "fkbyj_xiaomi":
            case "poxiao_xiaomi":
                this.proxy = XiaoMiProxy.getInstance();
                break;
            case "poxiao_normal_xianwan":
                this.proxy = XianWanProxy.getInstance();
                break;
            case "poxiao_normal_kuaishou":
                this.proxy = KuaiShouProxy.getInstance();
                break;
            case "qihoo":
                this.proxy = QiHooProxy.getInstance();
                break;
            case "huawei":
            case "fkbyj_huawei":
            case "poxiao_huawei":
                this.proxy = HwProxy.getInstance();
                break;
            case "oppo":
            case "fkbyj_oppo":
                this.proxy = OppoProxy.getInstance();
                break;
            case "poxiao_normal_eggs":
                this.proxy = EggsProxy.getInstance();
                break;

            case "poxiao_normal_iqiyi":
            case "poxiao_normal_iqiyi2":
                this.proxy = IqiyiProxy.getInstance();
                break;
            case "meizu":
            case "fkbyj_meizu":
                this.proxy = MeizuProxy.getInstance();
                break;
            case "vivo":
            case "fkbyj_vivo":
            case "poxiao_vivo":
                this.proxy = VivoProxy.getInstance();
                break;

            case "baidu":
            case "baidu91":
            case "baidutb":
            case "baidudk":
                this.proxy = BdProxy.getInstance();
                break;

            case "baiduol":
                this.proxy = BaiduProxy.getInstance();
                break;
            case "baiduolstream":
                this.proxy = BaiduStreamProxy.getInstance();
                break;
            case "poxiao_normal_zhuawan":
                this.proxy = ZhuaWanProxy.getInstance();
                break;

            case "yingyongbao":
            case "yingyongbaozi":
            case "yingyongbaozi2":
            case "yingyongbaozi3":
                this.proxy = YsdkProxy.getInstance();
                break;
            case "fkbyj_yingyongbao":
                this.proxy = YsdkFkbyProxy.getInstance();
                break;
            case "aliuc":
            case "aliyouku":
            case "aliwdj":
                this.proxy = AliProxy.getInstance();
                break;
            case "samsung":
                this.proxy = SamsungProxy.getInstance();
                break;
            case "pptv":
                this.proxy = PPTVProxy.getInstance();
                break;
            case "jinli":
                this.proxy = JinliProxy.getInstance();
                break;
            case "tianyu":
                this.proxy = TianyuProxy.getInstance();
                break;
            case "qidian":
                this.proxy = QiDianProxy.getInstance();
                break;
            case "niguang":
                this.proxy = NiGuangProxy.getInstance();
                break;
            case "yaoyiyao":
                this.proxy = YaoYiYaoProxy.getInstance();
                break;
            case "dqd":
                this.proxy = DQDProxy.getInstance();
                break;
            case "toutiao":
                this.proxy = TouTiaoProxy.getInstance();
                break;
            case "renren":
                this.proxy = RenRenProxy.getInstance();
                break;

            // A channel string that matches no case leaves proxy null, and the plugin then does
            // nothing.
            default:
                break;

        }
    }

    /**
     * Holder idiom: the JVM initializes this nested class on first access from getInstance, so
     * construction is lazy and happens only once even with concurrent callers, without explicit
     * locking.
     */
    private static final class TaltanixSdkPluginHolder {
        private static final TaltanixSdkPlugin taltanixSdkPlugin = new TaltanixSdkPlugin();
    }

    public static TaltanixSdkPlugin getInstance() {
        return TaltanixSdkPluginHolder.taltanixSdkPlugin;
    }

    /**
     * The Activity- and Application-level callbacks from here through onNewIntent pass their
     * arguments through unchanged. The proxy only sees these events if the host calls each method
     * from the matching framework callback.
     */
    public void onConfigurationChanged(Activity activity, Configuration config) {
        if (proxy == null) {
            return;
        }
        proxy.onConfigurationChanged(activity, config);
    }

    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        if (proxy == null) {
            return;
        }
        proxy.onRestoreInstanceState(activity, savedInstanceState);
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
        if (proxy == null) {
            return;
        }
        proxy.onSaveInstanceState(activity, outState);
    }

    public void attachBaseContext(Application application, Context base) {
        if (proxy == null) {
            return;
        }
        proxy.attachBaseContext(application, base);
    }

    public void onLowMemory(Application application) {
        if (proxy == null) {
            return;
        }
        proxy.onLowMemory(application);
    }

    public void onTrimMemory(Application application, int level) {
        if (proxy == null) {
            return;
        }
        proxy.onTrimMemory(application, level);
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        if (proxy == null) {
            return;
        }
        proxy.onAppConfigurationChanged(application, newConfig);
    }

    public void onTerminate(Application application) {
        if (proxy == null) {
            return;
        }
        proxy.onTerminate(application);
    }

    public void onNewIntent(Intent intent) {
        if (proxy == null) {
            return;
        }
        proxy.onNewIntent(intent);
    }

    /**
     * The main-activity events share one proxy method keyed by an integer: 1 from initActivity, 2
     * start, 3 resume, 4 pause, 5 stop, 6 destroy and 7 restart. The codes are not in firing
     * order; restart sends 7 even though it fires before start.
     */
    public void onStart(Activity activity) {
        if (proxy == null) {
            return;
        }
        proxy.bindMainActivityLifeCircle(2, activity);
    }

    public void onResume(Activity activity) {
        if (proxy == null) {
            return;
        }
        proxy.bindMainActivityLifeCircle(3, activity);
    }

    public void onPause(Activity activity) {
        if (proxy == null) {
            return;
        }
        proxy.bindMainActivityLifeCircle(4, activity);
    }

    public void onStop(Activity activity) {
        if (proxy == null) {
            return;
        }
        proxy.bindMainActivityLifeCircle(5, activity);
    }

    public void onRestart(Activity activity) {
        if (proxy == null) {
            return;
        }
        proxy.bindMainActivityLifeCircle(7, activity);
    }


    public void onDestroy(Activity activity) {
        if (proxy == null) {
            return;
        }
        proxy.bindMainActivityLifeCircle(6, activity);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (proxy == null) {
            return;
        }
        proxy.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * The three managers get the result before the null check, so they see their request codes
     * even when no proxy was selected; afterwards the proxy receives the same three arguments.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //整个小玩吧的qq登录的回调结果拦截
        LoginManager.getInstance().qqLoginCallBack(requestCode, resultCode, data);
        //整个小玩吧qq分享的回调结果拦截
        ShareManager.getInstance().shareQQResult(requestCode, resultCode, data);
        //整个解决全局拦截调用相机的调用
        SelectPhotoManager.getInstance().onActivityResult(requestCode, resultCode, data);
        if (proxy == null) {
            return;
        }
        proxy.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unlike the other methods, a missing proxy is not silent here. The activity is finished and
     * the process exits with status 0, so pressing back quits the app.
     */
    public void onKeyBackDown(Activity activity) {
        if (proxy == null) {
            activity.finish();
            System.exit(0);
            return;
        }
        proxy.onKeyBackDown(activity);
    }

    public void initApplication(Application application) {
        if (proxy == null) {
            return;
        }
        proxy.initApplication(application);
    }

    /**
     * The welcome page is shown before the null check, so it appears even without a proxy; after
     * that the proxy gets lifecycle code 1 for this activity.
     */
    public void initActivity(Activity activity) {
        TaltanixSdk.showWelcomePage(activity);
        if (proxy == null) {
            return;
        }
        proxy.bindMainActivityLifeCircle(1, activity);
    }

    /**
     * Forwarded directly; with no proxy the listener is never invoked, so a caller waiting on it
     * gets no result.
     */
    public void bindToThirdAccount(Activity activity, final LoginResultLisenter loginResultLisenter) {
        if (proxy == null) {
            return;
        }
        proxy.bindToThirdAccount(activity, loginResultLisenter);
    }

    /**
     * position is passed through without any range check here.
     */
    public void enterSDKPage(int position) {
        if (proxy == null) {
            return;
        }
        proxy.enterSDKPage(position);
    }

    /**
     * payInfoJson goes to the proxy as is and is not parsed or validated here. With no proxy the
     * listener is never called.
     */
    public void pay(final String payInfoJson, final PayResultListener payResultListener) {
        if (proxy == null) {
            return;
        }
        proxy.pay(payInfoJson, payResultListener);
    }

    /**
     * onAgreePrivacy is called on every login attempt, before the permission request, so the proxy
     * always receives it ahead of login.
     */
    public void login(final Activity activity, final int loginType, final LoginResultLisenter loginResultLisenter) {
        if (proxy == null) {
            return;
        }
        proxy.onAgreePrivacy();
        //申请手机状态权限，无论结果如何都继续登录
        PermissionUtils.getInstance().check(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, new RequestCallback() {
            // Both branches make the same call, so the permission outcome only changes when login
            // starts. The callback reads the proxy field when it fires, and that is the same
            // object as at entry because the field is never reassigned.
            @Override
            public void onSuccess(HashMap map) {
                proxy.login(activity, loginType, loginResultLisenter);
            }

            @Override
            public void onFailure(String permission, int resultCode) {
                proxy.login(activity, loginType, loginResultLisenter);
            }
        });
    }

    /**
     * Keeps the same privacy-then-login order as login but skips the phone-state permission
     * request, so the proxy's autoLogin runs at once.
     */
    public void autoLogin(final Activity activity, final LoginResultLisenter loginResultLisenter) {
        if (proxy == null) {
            return;
        }
        proxy.onAgreePrivacy();
        proxy.autoLogin(activity, loginResultLisenter);
    }

    /**
     * logOut, reportUserInfo and onLoginSuccess forward their arguments unchanged and do nothing
     * when no proxy exists.
     */
    public void logOut() {
        if (proxy == null) {
            return;
        }
        proxy.logout();
    }

    public void reportUserInfo(final String info) {
        if (proxy == null) {
            return;
        }
        proxy.reportUserInfo(info);
    }

    /**
     * isNew is a boxed Boolean forwarded as is, so a null value reaches the proxy unchanged.
     */
    public void onRegister(int uid, Boolean isNew) {
        if (proxy == null) {
            return;
        }
        proxy.onRegister(uid, isNew);
    }

    public void onLoginSuccess(String sdkId) {
        if (proxy == null) {
            return;
        }
        proxy.onLoginSuccess(sdkId);
    }

    /**
     * amount is passed to the proxy as a float without conversion or rounding.
     */
    public void onOrderCreated(String order, String goodName, float amount) {
        if (proxy == null) {
            return;
        }
        proxy.onOrderCreated(order, goodName, amount);
    }

    /**
     * Builder-style setter that returns this so calls can be chained. A second call replaces the
     * earlier listener, and passing null turns verification off.
     */
    public TaltanixSdkPlugin onVerifyPassword(LoginVerifyPasswordListener callback) {
        loginVerifyPasswordListener = callback;
        return this;
    }

    /**
     * Hands a verification request to the listener stored by onVerifyPassword; with none stored
     * the request is dropped and verifyPasswordListener is never called. This does not depend on
     * proxy, so it works even when no channel was selected.
     */
    public void startVerifyPassword(LoginVerifyPasswordListener.VerifyPasswordListener verifyPasswordListener) {
        if (loginVerifyPasswordListener != null) {
            loginVerifyPasswordListener.verifyPassword(verifyPasswordListener);
        }
    }


    /**
     * Lets the host send the privacy signal on its own; login and autoLogin also send it
     * themselves each time they run.
     */
    public void onAgreePrivacy() {
        if (proxy == null) {
            return;
        }
        proxy.onAgreePrivacy();
    }

}
