package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class BaiduStreamProxy extends CorePugin {
    private static final BaiduStreamProxy instance = new BaiduStreamProxy();

    public static BaiduStreamProxy getInstance() {
        return instance;
    }
}
