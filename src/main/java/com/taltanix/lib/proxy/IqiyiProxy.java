package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class IqiyiProxy extends CorePugin {
    private static final IqiyiProxy instance = new IqiyiProxy();

    public static IqiyiProxy getInstance() {
        return instance;
    }
}
