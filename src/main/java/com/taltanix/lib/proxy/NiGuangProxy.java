package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class NiGuangProxy extends CorePugin {
    private static final NiGuangProxy instance = new NiGuangProxy();

    public static NiGuangProxy getInstance() {
        return instance;
    }
}
