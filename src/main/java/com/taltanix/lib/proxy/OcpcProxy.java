package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class OcpcProxy extends CorePugin {
    private static final OcpcProxy instance = new OcpcProxy();

    public static OcpcProxy getInstance() {
        return instance;
    }
}
