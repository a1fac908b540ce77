package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class BaiduProxy extends CorePugin {
    private static final BaiduProxy instance = new BaiduProxy();

    public static BaiduProxy getInstance() {
        return instance;
    }
}
