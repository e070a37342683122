/*
 * Container for four independent meeting lists. Each is initialised to an empty ArrayList, so its
 * getter returns a non-null list until a setter stores null.
 */
package com.mivara.app.a.schedule.vo;

import java.util.ArrayList;
import java.util.List;

public class OaMeetLists {
    private List<OaMeet> meetAlertList = new ArrayList<>();

    public List<OaMeet> getMeetAlertList() {
        return meetAlertList;
    }

    /**
     * Setters replace the list reference rather than copying into the existing list, so the
     * caller's list becomes the one later getters return.
     */
    public void setMeetAlertList(List<OaMeet> meetAlertList) {
        this.meetAlertList = meetAlertList;
    }

    private List<OaMeet> meetList = new ArrayList<>();

    public List<OaMeet> getMeetList() {
        return meetList;
    }

    public void setMeetList(List<OaMeet> meetList) {
        this.meetList = meetList;
    }

    private List<OaMeet> meetUpdateList = new ArrayList<>();

    public List<OaMeet> getMeetUpdateList() {
        return meetUpdateList;
    }

    public void setMeetUpdateList(List<OaMeet> meetUpdateList) {
        this.meetUpdateList = meetUpdateList;
    }

    private List<OaMeet> meetCancelList = new ArrayList<>();

    public List<OaMeet> getMeetCancelList() {
        return meetCancelList;
    }

    public void setMeetCancelList(List<OaMeet> meetCancelList) {
        this.meetCancelList = meetCancelList;
    }

    /**
     * Prints all four lists in field order, with each element's text coming from OaMeet.toString.
     */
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
