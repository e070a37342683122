/*
 * Serializable version record holding a name, code, text, force-update flag and download URL,
 * stored as given with no comparison logic.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 版本说明（升级检查）
 */
public class Description implements Serializable {

    private static final long serialVersionUID = 1L;

    private String versionname;
    /**
     * Boxed Integer, so an absent code stays null; unboxing it in an int comparison would throw.
     */
    private Integer versioncode;
    private String description;
    /**
     * Kept as a String; how its value is read is left to the caller.
     */
    private String forceUpdate;
    private String downloadurl;

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public Integer getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(Integer versioncode) {
        this.versioncode = versioncode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }
}
