package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class TianyuProxy extends CorePugin {
    private static final TianyuProxy instance = new TianyuProxy();

    public static TianyuProxy getInstance() {
        return instance;
    }
}
