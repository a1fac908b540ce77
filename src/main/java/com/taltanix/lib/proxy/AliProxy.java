package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class AliProxy extends CorePugin {
    private static final AliProxy instance = new AliProxy();

    public static AliProxy getInstance() {
        return instance;
    }
}
