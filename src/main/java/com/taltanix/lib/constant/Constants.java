package com.taltanix.lib.constant;

import com.taltanix.lib.Core;

public class Constants {
    /**
     * The user center's base url, on the host that the app's settings give to Core.
     */
    public static final String BASIC_UIC_URL = Core.getInstance().getHost() + "uic/";
}
