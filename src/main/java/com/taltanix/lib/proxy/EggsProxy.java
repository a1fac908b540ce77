package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class EggsProxy extends CorePugin {
    private static final EggsProxy instance = new EggsProxy();

    public static EggsProxy getInstance() {
        return instance;
    }
}
