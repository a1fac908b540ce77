package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class BdProxy extends CorePugin {
    private static final BdProxy instance = new BdProxy();

    public static BdProxy getInstance() {
        return instance;
    }
}
