/*
 * Mutable bean for the data of version/update. Callers read force through the two checks at the
 * end of the class instead of comparing numbers themselves.
 */
package com.taltanix.lib.bean;

/**
 * The versionUpdate answer. force: 9 no update, 1 forced update, any other value an optional one.
 */
public class UpdateInfo {
    public static final int FORCE_UPDATE = 1;
    public static final int NO_UPDATE = 9;

    /**
     * If the answer leaves this field out, it keeps the int default 0, which both checks treat as
     * an optional update.
     */
    private int force;
    private String url;
    private String version;
    private String description;

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Example: force 1 makes this true and isNotNeedUpdate false; force 2 makes both false, which
     * is the optional case.
     */
    public boolean isForceUpdate() {
        return force == FORCE_UPDATE;
    }

    public boolean isNotNeedUpdate() {
        return force == NO_UPDATE;
    }
}
