/*
 * Serializable bean for an upgrade or maintenance notice, holding a platform code, a version name
 * and a description.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 系统升级维护提示
 */
public class UpdateHint implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * platform is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int platform;
    private String versionname;
    private String description;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
