package com.taltanix.lib.constant;

import com.taltanix.lib.Core;

public enum BasicUrl {
    BASE_URL("api/");

    private final String path;

    BasicUrl(String path) {
        this.path = path;
    }

    /**
     * Built on Core's host setting, which ends with a slash.
     */
    public String getUrl() {
        return Core.getInstance().getHost() + path;
    }
}
