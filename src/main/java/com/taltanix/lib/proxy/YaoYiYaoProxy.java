package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class YaoYiYaoProxy extends CorePugin {
    private static final YaoYiYaoProxy instance = new YaoYiYaoProxy();

    public static YaoYiYaoProxy getInstance() {
        return instance;
    }
}
