package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class PPTVProxy extends CorePugin {
    private static final PPTVProxy instance = new PPTVProxy();

    public static PPTVProxy getInstance() {
        return instance;
    }
}
