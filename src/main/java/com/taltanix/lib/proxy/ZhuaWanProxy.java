package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class ZhuaWanProxy extends CorePugin {
    private static final ZhuaWanProxy instance = new ZhuaWanProxy();

    public static ZhuaWanProxy getInstance() {
        return instance;
    }
}
