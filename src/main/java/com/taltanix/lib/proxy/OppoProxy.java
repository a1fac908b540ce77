package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class OppoProxy extends CorePugin {
    private static final OppoProxy instance = new OppoProxy();

    public static OppoProxy getInstance() {
        return instance;
    }
}
