package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class VivoProxy extends CorePugin {
    private static final VivoProxy instance = new VivoProxy();

    public static VivoProxy getInstance() {
        return instance;
    }
}
