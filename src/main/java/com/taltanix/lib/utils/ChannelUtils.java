/*
 * Each public method names one store's package and hands it to toMarket, which opens this app's
 * details page in that store when it is installed and otherwise views the given url.
 */
package com.taltanix.lib.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens this app's page in a store's app, or the url in a browser where that store is not installed.
 */
public class ChannelUtils {
    /**
     * Only static methods are offered, so the constructor is private.
     */
    private ChannelUtils() {
    }

    /**
     * Installation is tested with getPackageInfo, which throws NameNotFoundException for a missing
     * package; that exception alone selects the url fallback.
     */
    private static void toMarket(Activity activity, String marketPackage, String url) {
        Intent intent;
        try {
            activity.getPackageManager().getPackageInfo(marketPackage, 0);
            // The market link carries this app's own package id, and setPackage keeps another
            // market app from answering it; for example, toOppo with that store absent opens url
            // instead.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
            intent.setPackage(marketPackage);
        } catch (PackageManager.NameNotFoundException e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        activity.startActivity(intent);
    }

    public static void to360Download(Activity activity, String url) {
        toMarket(activity, "com.qihoo.appstore", url);
    }

    public static void toTencent(Activity activity, String url) {
        toMarket(activity, "com.tencent.android.qqdownloader", url);
    }

    public static void toXiaoMi(Activity activity, String url) {
        toMarket(activity, "com.xiaomi.market", url);
    }

    public static void toHuaWei(Activity activity, String url) {
        toMarket(activity, "com.huawei.appmarket", url);
    }

    public static void toBaiDu(Activity activity, String url) {
        toMarket(activity, "com.baidu.appsearch", url);
    }

    public static void toOppo(Activity activity, String url) {
        toMarket(activity, "com.oppo.market", url);
    }

    public static void toVivo(Activity activity, String url) {
        toMarket(activity, "com.bbk.appmanager", url);
    }

    public static void toJinLi(Activity activity, String url) {
        toMarket(activity, "com.gionee.aora.market", url);
    }

    public static void toMeizu(Activity activity, String url) {
        toMarket(activity, "com.meizu.mstore", url);
    }
}
