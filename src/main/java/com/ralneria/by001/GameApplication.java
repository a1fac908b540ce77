/*
 * Connects the app to the Taltanix SDK. onCreate configures Core from build settings and string
 * resources. Each application lifecycle callback first runs the framework's own handling, then
 * forwards the event to the TaltanixSdkPlugin singleton. Core's host has to be set here before
 * anything reads it, because BasicUrl reads it on every call and Constants.BASIC_UIC_URL copies it
 * once, when that class first loads.
 */
package com.ralneria.by001;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.taltanix.lib.Core;
import com.taltanix.lib.bean.StartPageConfig;
import com.taltanix.lib.plugin.TaltanixSdkPlugin;

/**
 * The app's Application: sets Core up before any screen and hands the application hooks to the plugin.
 */
public class GameApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the plugin gets the base context before Core
        // has any settings.
        TaltanixSdkPlugin.getInstance().attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Host and game id come from string resources; flavor, channel and debug come from the
        // generated BuildConfig.
        Core.getInstance().init()
                .setApplication(this)
                .setFlavor(BuildConfig.FLAVOR)
                .setChannelId(BuildConfig.channel)
                .setDebug(BuildConfig.DEBUG)
                .setGameId(getString(R.string.taltanix_game_id))
                .setHost(getString(R.string.taltanix_host));
        // Core is given the start page drawable only after its own settings are in place.
        Core.getInstance().setStartPageConfig(new StartPageConfig(R.drawable.taltanix_start_page));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        TaltanixSdkPlugin.getInstance().onAppConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        TaltanixSdkPlugin.getInstance().onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        TaltanixSdkPlugin.getInstance().onTrimMemory(this, level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        TaltanixSdkPlugin.getInstance().onTerminate(this);
    }
}
