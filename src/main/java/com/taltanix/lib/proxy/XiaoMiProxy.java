package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class XiaoMiProxy extends CorePugin {
    private static final XiaoMiProxy instance = new XiaoMiProxy();

    public static XiaoMiProxy getInstance() {
        return instance;
    }
}
