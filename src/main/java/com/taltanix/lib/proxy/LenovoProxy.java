package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class LenovoProxy extends CorePugin {
    private static final LenovoProxy instance = new LenovoProxy();

    public static LenovoProxy getInstance() {
        return instance;
    }
}
