package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class YsdkProxy extends CorePugin {
    private static final YsdkProxy instance = new YsdkProxy();

    public static YsdkProxy getInstance() {
        return instance;
    }
}
