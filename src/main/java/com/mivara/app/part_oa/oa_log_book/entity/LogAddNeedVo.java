/*
 * Holds a group id, begin and end times, an end-time status, two EmpInfoHolder lists and one
 * LogModleVo, each behind a plain getter and setter pair. Nothing is checked, parsed or copied, so
 * each field stays null until it is set and reads back exactly what was stored.
 */
package com.mivara.app.part_oa.oa_log_book.entity;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;

import java.util.ArrayList;

public class LogAddNeedVo {
    private String groupid;
    /**
     * Times are raw strings with no enforced format, so any ordering or parsing is up to the
     * caller.
     */
    private String beginTime;
    private String endTime;
    private String endTime_status;
    /**
     * Declared as ArrayList, not List, so the setter accepts only ArrayList instances.
     */
    private ArrayList<EmpInfoHolder> listsend;
    private ArrayList<EmpInfoHolder>listaudit;
    private LogModleVo temp;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public LogModleVo getTemp() {
        return temp;
    }

    public void setTemp(LogModleVo temp) {
        this.temp = temp;
    }



    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime_status() {
        return endTime_status;
    }

    public void setEndTime_status(String endTime_status) {
        this.endTime_status = endTime_status;
    }

    public ArrayList<EmpInfoHolder> getListsend() {
        return listsend;
    }

    public void setListsend(ArrayList<EmpInfoHolder> listsend) {
        this.listsend = listsend;
    }

    public ArrayList<EmpInfoHolder> getListaudit() {
        return listaudit;
    }

    public void setListaudit(ArrayList<EmpInfoHolder> listaudit) {
        this.listaudit = listaudit;
    }
}
