/*
 * Launch screen for the game that lets only one live instance proceed, using a static reference.
 * The first instance sets SDK configuration and, for flavors containing "yingyongbao", sets up the
 * plugin. It then starts AppActivity and finishes itself. New intents, permission results and
 * configuration changes are forwarded to the SDK wrappers. checkShowPrivacy and
 * checkDevicePermission gate the same start on a privacy dialog or a phone-state permission
 * request.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.taltanix.lib.TaltanixSdk;
import com.taltanix.lib.Core;
import com.taltanix.lib.R;
import com.taltanix.lib.config.ConfigHandler;
import com.taltanix.lib.manager.DeviceInfoManager;
import com.taltanix.lib.plugin.TaltanixSdkPlugin;
import com.taltanix.lib.utils.PermissionUtils;
import com.taltanix.lib.utils.RequestCallback;

import java.util.HashMap;
import java.util.Objects;

/**
 * 处理Game加载逻辑的Activity
 */
public class LaunchActivity extends AppCompatActivity {
    /**
     * Static, so a second launch can detect a first that is not destroyed yet.
     */
    private static Activity mActivity;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A different live instance marks this launch as a duplicate. For that flavor its intent
        // is passed to the plugin, and it finishes without setting anything up again.
        if (mActivity != null && !mActivity.equals(this)) {
            Log.d("LaunchActivity", "Warning!Reduplicate game activity was detected.Activity will finish immediately.");
            if (Core.getInstance().getFlavor().contains("yingyongbao")) {
                TaltanixSdkPlugin.getInstance().onNewIntent(getIntent());
            }
            this.finish();
        } else {
            mActivity = this;

            // The plugin is set up before initSdk, and the burying-point event is reported after
            // AppActivity has been started.
            hideVirtualButton();
            if (Core.getInstance().getFlavor().contains("yingyongbao")) {
                TaltanixSdkPlugin.getInstance().initActivity(this);
            }
            ConfigHandler.getInstance().initSdk();
            startAppActivity();
            DeviceInfoManager.getInstance().appBuryingPoint("S_00000000000018", null);
        }
    }

    private void checkShowPrivacy() {
        SharedPreferences sp = getSharedPreferences("privacy_protocol", Context.MODE_PRIVATE);
        String version = this.getResources().getString(R.string.privacy_version);
        // The stored version defaults to "0", so the dialog appears on first run unless
        // privacy_version itself is "0".
        if (Objects.equals(sp.getString("version", "0"), version)) {
            ConfigHandler.getInstance().initSdk();
            startAppActivity();
        } else {
            TaltanixSdk.showPrivacyProtocol(this, true, new RequestCallback() {
                @Override
                public void onFailure(String errorMessage, int code) {
                    // Declining the protocol finishes the activity and ends the process.
                    finish();
                    System.exit(0);
                }

                @Override
                public void onSuccess(HashMap response) {
                    // Saving the accepted version skips the dialog on later launches until the
                    // resource version changes.
                    sp.edit().putString("version", version).apply();
                    ConfigHandler.getInstance().initSdk();
                    startAppActivity();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so a later launch in the same process is not taken for a duplicate.
        if (mActivity == this) {
            mActivity = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity with Core again on every resume.
        Core.getInstance().setActivity(this);
    }

    protected void hideVirtualButton() {
        View decorView = getWindow().getDecorView();
        // API 12 to 18 only hide the navigation bar. API 19 and up also go fullscreen with sticky
        // immersive mode, and API 11 and below change nothing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (Core.getInstance().getFlavor().contains("yingyongbao")) {
            TaltanixSdkPlugin.getInstance().onNewIntent(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils gets the result first, and the plugin sees it only when PermissionUtils
        // did not handle the request.
        if (PermissionUtils.getInstance().onRequestResult(requestCode, permissions, grantResults)) {
            return;
        }
        TaltanixSdkPlugin.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both wrappers are told about the change before the framework handles it.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        TaltanixSdkPlugin.getInstance().onConfigurationChanged(this, newConfig);
        super.onConfigurationChanged(newConfig);
    }

    private void startAppActivity() {
        Intent intent = new Intent(this, AppActivity.class);
        startActivity(intent);
        // Finishing here keeps the launch screen out of the back stack.
        finish();
    }

    public void checkDevicePermission() {
        // The game starts whether the permission is granted or denied.
        PermissionUtils.getInstance().check(this, new String[]{Manifest.permission.READ_PHONE_STATE}, new RequestCallback() {
            @Override
            public void onFailure(String errorMessage, int code) {
                startAppActivity();
            }

            @Override
            public void onSuccess(HashMap response) {
                startAppActivity();
            }
        });
    }

}
