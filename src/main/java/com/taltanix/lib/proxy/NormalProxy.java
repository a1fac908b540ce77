package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class NormalProxy extends CorePugin {
    private static final NormalProxy instance = new NormalProxy();

    public static NormalProxy getInstance() {
        return instance;
    }
}
