/*
 * Most Android callbacks first run the Cocos2dxActivity behaviour through super and then pass the
 * same arguments to the TaltanixSdkPlugin singleton, so the plugin sees a state the engine has
 * already handled. Two callbacks break the pattern: back skips super, and permission results reach
 * the plugin only when PermissionUtils declines them.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.taltanix.lib.Core;
import com.taltanix.lib.plugin.TaltanixSdkPlugin;
import com.taltanix.lib.utils.PermissionUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's main activity: hands its lifecycle, results, permissions and back key to the SDK plugin.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initActivity runs after super.onCreate, once the engine's own activity setup is done.
        TaltanixSdkPlugin.getInstance().initActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        TaltanixSdkPlugin.getInstance().onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Core gets this activity on every resume, not only on create, so it points at the
        // instance in front even after the activity is recreated.
        Core.getInstance().setActivity(this);
        TaltanixSdkPlugin.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TaltanixSdkPlugin.getInstance().onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        TaltanixSdkPlugin.getInstance().onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        TaltanixSdkPlugin.getInstance().onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The plugin hears of destruction only after super.onDestroy has returned.
        TaltanixSdkPlugin.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TaltanixSdkPlugin.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TaltanixSdkPlugin.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        TaltanixSdkPlugin.getInstance().onSaveInstanceState(this, outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        TaltanixSdkPlugin.getInstance().onRestoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        TaltanixSdkPlugin.getInstance().onConfigurationChanged(this, newConfig);
    }

    /**
     * Back is the plugin's to handle; on Huawei it closes the game.
     */
    @Override
    public void onBackPressed() {
        // No super call: the activity neither finishes nor pops by default, so whatever happens on
        // back is up to the plugin.
        TaltanixSdkPlugin.getInstance().onKeyBackDown(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionUtils sees the result first; when it returns true the plugin never sees the
        // result.
        if (PermissionUtils.getInstance().onRequestResult(requestCode, permissions, grantResults)) {
            return;
        }
        TaltanixSdkPlugin.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
