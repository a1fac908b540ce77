package com.taltanix.lib.proxy;

import com.taltanix.lib.hwsdk.HWSdkManager;

/**
 * The Huawei channel's proxy: HWSdkManager under another name.
 */
public class HwProxy {
    public static HWSdkManager getInstance() {
        return HWSdkManager.getInstance();
    }
}
