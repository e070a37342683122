/*
 * Holds a group id and name, two template strings, begin and end times with an end-time status, a
 * list of LogWeekVo and three EmploeeyVo lists, each behind a plain getter and setter. Its fields
 * repeat a subset of LogGroupVo's fields with the same names and types, so values can be copied
 * across field by field, but nothing here does that copying. Every field starts null and reads
 * back exactly as stored.
 */
package com.mivara.app.part_oa.oa_log_book.entity;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;

import java.util.ArrayList;

public class LogGroupShortVo {
    private String groupId;
    private String groupName;
    private String tempstr;
    /**
     * tempcount is a String, not a number, so any count must be parsed by whoever reads it.
     */
    private String tempcount;
    private String beginTime;
    private String endTime;
    /**
     * endTime_status is kept separate from endTime, and setting one does not update the other.
     */
    private String endTime_status;
    private ArrayList<LogWeekVo> weeklist;

    /**
     * The three employee lists are separate ArrayList fields, and the setters keep the references
     * they are given rather than copying them.
     */
    private ArrayList<EmploeeyVo> logemplist;
    private ArrayList<EmploeeyVo> manageremplist;
    private ArrayList<EmploeeyVo> reademplist;

    public ArrayList<LogWeekVo> getWeeklist() {
        return weeklist;
    }

    public void setWeeklist(ArrayList<LogWeekVo> weeklist) {
        this.weeklist = weeklist;
    }

    public ArrayList<EmploeeyVo> getReademplist() {
        return reademplist;
    }

    public void setReademplist(ArrayList<EmploeeyVo> reademplist) {
        this.reademplist = reademplist;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTempstr() {
        return tempstr;
    }

    public void setTempstr(String tempstr) {
        this.tempstr = tempstr;
    }

    public String getTempcount() {
        return tempcount;
    }

    public void setTempcount(String tempcount) {
        this.tempcount = tempcount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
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

    public ArrayList<EmploeeyVo> getLogemplist() {
        return logemplist;
    }

    public void setLogemplist(ArrayList<EmploeeyVo> logemplist) {
        this.logemplist = logemplist;
    }

    public ArrayList<EmploeeyVo> getManageremplist() {
        return manageremplist;
    }

    public void setManageremplist(ArrayList<EmploeeyVo> manageremplist) {
        this.manageremplist = manageremplist;
    }
}
