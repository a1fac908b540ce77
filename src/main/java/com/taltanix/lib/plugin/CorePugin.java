/*
 * Implements every Proxy method with an empty body, so a channel class can extend it and override
 * only the hooks it needs while the rest stay silent no-ops. Nothing here keeps state or calls
 * back, and no order of calls is required.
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
 * Base plugin: every hook does nothing until a channel overrides it.
 */
public class CorePugin implements Proxy {
    @Override
    public void onConfigurationChanged(Activity activity, Configuration config) {
    }

    @Override
    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void attachBaseContext(Application application, Context base) {
    }

    @Override
    public void onLowMemory(Application application) {
    }

    @Override
    public void onTrimMemory(Application application, int level) {
    }

    @Override
    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
    }

    @Override
    public void onTerminate(Application application) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    /**
     * The meaning of each lifeCircle value is left to the overriding channel; this body ignores
     * all of them.
     */
    @Override
    public void bindMainActivityLifeCircle(int lifeCircle, Activity activity) {
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * AppActivity.onBackPressed does not call super, so with this empty body a forwarded back
     * press has no effect at all.
     */
    @Override
    public void onKeyBackDown(Activity activity) {
    }

    @Override
    public void initApplication(Application application) {
    }

    @Override
    public void bindToThirdAccount(Activity activity, LoginResultLisenter loginResultLisenter) {
    }

    @Override
    public void enterSDKPage(int position) {
    }

    /**
     * Neither paySuccess nor payFail is called here, so a caller waiting on payResultListener
     * hears nothing unless a channel overrides this.
     */
    @Override
    public void pay(String payInfoJson, PayResultListener payResultListener) {
    }

    /**
     * Like autoLogin and bindToThirdAccount, it never calls loginResultLisenter back.
     */
    @Override
    public void login(Activity activity, int type, LoginResultLisenter loginResultLisenter) {
    }

    @Override
    public void autoLogin(Activity activity, LoginResultLisenter loginResultLisenter) {
    }

    @Override
    public void logout() {
    }

    @Override
    public void reportUserInfo(String info) {
    }

    @Override
    public void onRegister(int uid, Boolean isNew) {
    }

    @Override
    public void onLoginSuccess(String sdkId) {
    }

    @Override
    public void onOrderCreated(String order, String goodName, float amount) {
    }

    @Override
    public void onAgreePrivacy() {
    }
}
