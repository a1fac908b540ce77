package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class JinliProxy extends CorePugin {
    private static final JinliProxy instance = new JinliProxy();

    public static JinliProxy getInstance() {
        return instance;
    }
}
