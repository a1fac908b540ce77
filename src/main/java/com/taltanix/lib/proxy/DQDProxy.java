package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class DQDProxy extends CorePugin {
    private static final DQDProxy instance = new DQDProxy();

    public static DQDProxy getInstance() {
        return instance;
    }
}
