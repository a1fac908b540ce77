package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class TouTiaoProxy extends CorePugin {
    private static final TouTiaoProxy instance = new TouTiaoProxy();

    public static TouTiaoProxy getInstance() {
        return instance;
    }
}
