package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class SamsungProxy extends CorePugin {
    private static final SamsungProxy instance = new SamsungProxy();

    public static SamsungProxy getInstance() {
        return instance;
    }
}
