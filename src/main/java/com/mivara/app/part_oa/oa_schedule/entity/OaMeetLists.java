/*
 * Groups meeting records into four lists, each held as a mutable List of OaMeet with a plain
 * getter and setter.
 */
package com.mivara.app.part_oa.oa_schedule.entity;

import java.util.ArrayList;
import java.util.List;

public class OaMeetLists {

    /**
     * All four lists start as empty ArrayList instances, so a getter returns an empty list rather
     * than null unless a setter was called with null.
     */
    private List<OaMeet> meetAlertList = new ArrayList<OaMeet>();//提醒
    private List<OaMeet> meetList = new ArrayList<OaMeet>();
    private List<OaMeet> meetUpdateList = new ArrayList<OaMeet>();//修改
    private List<OaMeet> meetCancelList = new ArrayList<OaMeet>();//取消

    public List<OaMeet> getMeetAlertList() {
        return meetAlertList;
    }

    public void setMeetAlertList(List<OaMeet> meetAlertList) {
        this.meetAlertList = meetAlertList;
    }

    public List<OaMeet> getMeetList() {
        return meetList;
    }

    public void setMeetList(List<OaMeet> meetList) {
        this.meetList = meetList;
    }

    public List<OaMeet> getMeetUpdateList() {
        return meetUpdateList;
    }

    public void setMeetUpdateList(List<OaMeet> meetUpdateList) {
        this.meetUpdateList = meetUpdateList;
    }

    public List<OaMeet> getMeetCancelList() {
        return meetCancelList;
    }

    /**
     * Setters swap in the given list by reference, so a list obtained earlier from a getter is no
     * longer the one this object holds.
     */
    public void setMeetCancelList(List<OaMeet> meetCancelList) {
        this.meetCancelList = meetCancelList;
    }

    @Override
    public String toString() {
        return "OaMeetLists{" +
                "meetAlertList=" + meetAlertList +
                ", meetList=" + meetList +
                ", meetUpdateList=" + meetUpdateList +
                ", meetCancelList=" + meetCancelList +
                '}';
    }
}
