package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class RenRenProxy extends CorePugin {
    private static final RenRenProxy instance = new RenRenProxy();

    public static RenRenProxy getInstance() {
        return instance;
    }
}
