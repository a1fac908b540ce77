/*
 * Declares the full set of Android lifecycle, permission, result and account hooks a channel must
 * implement; CorePugin gives each an empty body, and every channel proxy here except HwProxy
 * extends it.
 */
package com.taltanix.lib.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.taltanix.lib.login.LoginResultLisenter;
import com.taltanix.lib.pay.PayResultListener;

/**
 * A channel's implementation of the calls that TaltanixSdkPlugin forwards.
 */
public interface Proxy {
    void onConfigurationChanged(Activity activity, Configuration config);

    void onRestoreInstanceState(Activity activity, Bundle savedInstanceState);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void attachBaseContext(Application application, Context base);

    void onLowMemory(Application application);

    /**
     * level carries an Android trim-memory level as an int.
     */
    void onTrimMemory(Application application, int level);

    void onAppConfigurationChanged(Application application, Configuration newConfig);

    void onTerminate(Application application);

    void onNewIntent(Intent intent);

    void bindMainActivityLifeCircle(int lifeCircle, Activity activity);

    /**
     * permissions and grantResults are parallel arrays: grantResults[i] is the grant state of
     * permissions[i].
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    /**
     * Unlike most hooks this one gets no Activity, so an implementation that needs one must keep
     * it from another hook.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onKeyBackDown(Activity activity);

    void initApplication(Application application);

    void bindToThirdAccount(Activity activity, LoginResultLisenter loginResultLisenter);

    void enterSDKPage(int position);

    void pay(String payInfoJson, PayResultListener payResultListener);

    void login(Activity activity, int type, LoginResultLisenter loginResultLisenter);

    void autoLogin(Activity activity, LoginResultLisenter loginResultLisenter);

    void logout();

    void reportUserInfo(String info);

    /**
     * isNew is a boxed Boolean, so it may be null and must not be unboxed unchecked.
     */
    void onRegister(int uid, Boolean isNew);

    void onLoginSuccess(String sdkId);

    void onOrderCreated(String order, String goodName, float amount);

    void onAgreePrivacy();
}
