package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class QiHooProxy extends CorePugin {
    private static final QiHooProxy instance = new QiHooProxy();

    public static QiHooProxy getInstance() {
        return instance;
    }
}
