package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class KuaiShouProxy extends CorePugin {
    private static final KuaiShouProxy instance = new KuaiShouProxy();

    public static KuaiShouProxy getInstance() {
        return instance;
    }
}
