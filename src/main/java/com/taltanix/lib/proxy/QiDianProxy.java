package com.taltanix.lib.proxy;

import com.taltanix.lib.plugin.CorePugin;

/**
 * A channel not built here: every hook keeps CorePugin's empty body.
 */
public class QiDianProxy extends CorePugin {
    private static final QiDianProxy instance = new QiDianProxy();

    public static QiDianProxy getInstance() {
        return instance;
    }
}
