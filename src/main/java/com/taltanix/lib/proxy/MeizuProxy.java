package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class MeizuProxy extends CorePugin {
    private static final MeizuProxy instance = new MeizuProxy();

    public static MeizuProxy getInstance() {
        return instance;
    }
}
