// Stand-in of HMS update: a new version of the app.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private final String version;
    private final boolean compulsory;

    public ApkUpgradeInfo(String version, boolean compulsory) {
        this.version = version;
        this.compulsory = compulsory;
    }

    public String getVersion() {
        return version;
    }

    /** Whether the app may not go on without it. */
    public boolean isCompulsory() {
        return compulsory;
    }
}
