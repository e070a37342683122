/*
 * Serializable pair of ids, grantid and eventid, with plain accessors; unlike the ORMLite classes
 * in this package, it carries no table annotations.
 */
package com.mivara.app.yiqi.table;

import java.io.Serializable;

/**
 * 积考发放
 */
public class JkGrant implements Serializable {

    private static final long serialVersionUID = 1L;

    private String grantid;
    private String eventid;

    public String getGrantid() {
        return grantid;
    }

    public void setGrantid(String grantid) {
        this.grantid = grantid;
    }

    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }
}
