/*
 * Serializable holder for a single event id, stored and returned unchanged.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 积考申请
 */
public class JkApply implements Serializable {

    private static final long serialVersionUID = 1L;

    private String eventid;

    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }
}
