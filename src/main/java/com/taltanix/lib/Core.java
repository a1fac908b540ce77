/*
 * Holds the SDK's process-wide settings in one lazily created instance and bridges Java calls into
 * a Cocos2d-x game engine through reflection. Callers configure the instance through chained
 * setters that return the same object, and `init()` must run before anything uses `getHandler()`.
 * The static helpers find the engine's activity, GL-thread runner and JavaScript evaluator by
 * class and method name at runtime. Each helper caches what it finds in static fields shared by
 * all callers. Reflection failures are printed and never thrown, so a host without the engine just
 * sees these calls do nothing.
 */
package com.taltanix.lib;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

import com.taltanix.lib.bean.StartPageConfig;
import com.taltanix.lib.manager.DeviceInfoManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Core {
    /**
     * Stays null until `init()` or `setHandler` runs, so posting through `getHandler()` before
     * then throws a NullPointerException.
     */
    private Handler handler;
    private boolean isDebug;
    private String gameId;
    private String marketId;
    private String channelId;
    private String channelName;
    private String WXAppId;
    private String QQAppId;
    private String host;
    private String flavor;
    private String payURL;
    private String QYKey;
    private Activity activity;
    private Application application;
    private StartPageConfig startPageConfig;


    /**
     * Reflection handles cached after the first successful lookup. They are static, so every
     * caller in the process reuses them.
     */
    private static Method runGLThreadMethod;
    private static Method evalString;
    private static Activity cocos2dxActivity;

    private Core() {
    }

    public static Core getInstance() {
        return CoreHolder.core;
    }

    /**
     * The JVM initialises this holder class only on the first `getInstance()` call, so exactly one
     * Core is created, lazily, with class-initialisation locking making it thread-safe.
     */
    private static final class CoreHolder {
        private static final Core core = new Core();
    }

    /**
     * `new Handler()` binds to the Looper of the calling thread, so this must be called on a
     * thread that has one, such as the main thread, or the constructor throws. Calling it again
     * replaces the previous handler.
     */
    public Core init() {
        handler = new Handler();
        return this;
    }

    public Application getApplication() {
        return application;
    }

    public Core setApplication(Application application) {
        this.application = application;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getGameId() {
        return gameId;
    }

    public Core setGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public Core setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    /**
     * Not stored here; it is read from DeviceInfoManager on every call.
     */
    public String getDeviceId() {
        return DeviceInfoManager.getInstance().getDeviceNum();
    }


    public String getMarketId() {
        return marketId;
    }

    public Core setMarketId(String marketId) {
        this.marketId = marketId;
        return this;
    }

    public Handler getHandler() {
        return handler;
    }

    public Core setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public Core setDebug(boolean debug) {
        isDebug = debug;
        return this;
    }

    public String getChannelName() {
        return channelName;
    }

    public Core setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public String getWXAppId() {
        return WXAppId;
    }

    public Core setWXAppId(String WXAppId) {
        this.WXAppId = WXAppId;
        return this;
    }

    public String getQQAppId() {
        return QQAppId;
    }

    public Core setQQAppId(String QQAppId) {
        this.QQAppId = QQAppId;
        return this;
    }

    public String getHost() {
        return host;
    }

    public Core setHost(String host) {
        this.host = host;
        return this;
    }

    public String getFlavor() {
        return flavor;
    }

    public Core setFlavor(String flavor) {
        this.flavor = flavor;
        return this;
    }

    public String getPayURL() {
        return payURL;
    }

    public Core setPayURL(String payURL) {
        this.payURL = payURL;
        return this;
    }

    public String getQYKey() {
        return QYKey;
    }

    public Core setQYKey(String QYKey) {
        this.QYKey = QYKey;
        return this;
    }

    public StartPageConfig getStartPageConfig() {
        return startPageConfig;
    }

    public void setStartPageConfig(StartPageConfig startPageConfig) {
        this.startPageConfig = startPageConfig;
    }

    // ----------javascript----------
    public static Activity getMainActivity() {
        try {
            // A non-null result is cached and returned on every later call. A null result is not
            // cached, so the lookup is retried next time.
            if (cocos2dxActivity == null) {
                Class<?> helperClass = Class.forName("org.cocos2dx.lib.Cocos2dxHelper");

                Method getActivity = helperClass.getMethod("getActivity");
                // `getActivity` is static on the helper class, so it is invoked with a null
                // receiver.
                cocos2dxActivity = (Activity) getActivity.invoke(null);
            }
            return cocos2dxActivity;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Reached when any reflective step throws.
        return null;
    }

    public static void runGLThreadMethod(final Runnable runnable) {
        try {
            // The method is resolved on Cocos2dxActivity once and then reused; only its receiver
            // is looked up on each call.
            if (runGLThreadMethod == null) {
                Class<?> activityClass = Class.forName("org.cocos2dx.lib.Cocos2dxActivity");
                runGLThreadMethod = activityClass.getMethod("runOnGLThread", Runnable.class);
            }
            // runOnGLThread is an instance method, so it is called only when getMainActivity()
            // returns an activity. Otherwise, or when the call fails, the runnable never runs;
            // failures are only printed.
            Activity mainActivity = getMainActivity();
            if (mainActivity != null) {
                runGLThreadMethod.invoke(mainActivity, runnable);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Evaluates the given JavaScript source string through the engine's static `evalString` on the
     * calling thread. No thread switch happens here, so callers that need the GL thread can wrap
     * the call in `runGLThreadMethod`.
     */
    public static void runJsMethod(String code) {
        try {
            if (evalString == null) {
                Class<?> bridgeClass = Class.forName("org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge");
                evalString = bridgeClass.getMethod("evalString", String.class);
            }
            evalString.invoke(null, code);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
