package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class XianWanProxy extends CorePugin {
    private static final XianWanProxy instance = new XianWanProxy();

    public static XianWanProxy getInstance() {
        return instance;
    }
}
