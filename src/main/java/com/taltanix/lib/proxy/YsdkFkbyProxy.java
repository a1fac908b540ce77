package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class YsdkFkbyProxy extends CorePugin {
    private static final YsdkFkbyProxy instance = new YsdkFkbyProxy();

    public static YsdkFkbyProxy getInstance() {
        return instance;
    }
}
