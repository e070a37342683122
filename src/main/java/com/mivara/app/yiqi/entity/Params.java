/*
 * Parameter bag for one attendance change: start and end times, should-start and should-end times,
 * old and new status, a new card time and card date, a period, a month, modify day and hour, an
 * operate string, two doubles, an int, operator id and name, a snapshot string and a StatusList
 * list. Nothing here parses or checks the strings, so times and dates keep whatever format the
 * caller used. Names mix snake_case and camelCase, and bean property names follow the accessors
 * exactly (for example new_card_time).
 */
package com.mivara.app.yiqi.entity;

import java.util.List;

public class Params {
    private String starttime;
    private String endtime;
    /**
     * A String, while shiqingDay below is a double, so the two can disagree. Nothing here copies
     * one into the other.
     */
    private String snapshotShiqingDay;
    /**
     * Stored as given. Its format is not checked against card_date or period.
     */
    private String new_card_time;//	更改为上班打卡时间
    private String old_status;//	原考勤状态
    private String new_status;//	现考勤状态
    private String shouldStartTime;
    private String shouldEndTime;
    /**
     * Free string. No month format is enforced.
     */
    private String month;
    private String modify_day;
    private String modify_hour;
    private String operate;
    /**
     * avgHour and shiqingDay default to 0.0. yinqingDay is an int defaulting to 0, so a value such
     * as 1.5 fits only in the double fields.
     */
    private double avgHour;
    private double shiqingDay;
    /**
     * Separate from the operatorEmpId and operatorEmpName held in KqChange. Each object keeps its
     * own copy.
     */
    private	String operatorEmpId;
    private	String operatorEmpName;
    private	int yinqingDay;

    private String card_date;//补申请时间
    private String period;//打卡时间的时段

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
    public String getSnapshotShiqingDay() {
        return snapshotShiqingDay;
    }

    public void setSnapshotShiqingDay(String snapshotShiqingDay) {
        this.snapshotShiqingDay = snapshotShiqingDay;
    }
    public String getNew_card_time() {
        return new_card_time;
    }

    public void setNew_card_time(String new_card_time) {
        this.new_card_time = new_card_time;
    }
    public String getCard_date() {
        return card_date;
    }

    public void setCard_date(String card_date) {
        this.card_date = card_date;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getOld_status() {
        return old_status;
    }

    public void setOld_status(String old_status) {
        this.old_status = old_status;
    }
    public String getNew_status() {
        return new_status;
    }

    public void setNew_status(String new_status) {
        this.new_status = new_status;
    }
    public String getShouldStartTime() {
        return shouldStartTime;
    }

    public void setShouldStartTime(String shouldStartTime) {
        this.shouldStartTime = shouldStartTime;
    }

    public String getShouldEndTime() {
        return shouldEndTime;
    }

    public void setShouldEndTime(String shouldEndTime) {
        this.shouldEndTime = shouldEndTime;
    }

    /**
     * Declared midway through the class. It is null until setStatusList is called and is kept by
     * reference.
     */
    private List<StatusList> statusList;

    public List<StatusList> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<StatusList> statusList) {
        this.statusList = statusList;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getModify_day() {
        return modify_day;
    }

    public void setModify_day(String modify_day) {
        this.modify_day = modify_day;
    }

    public String getModify_hour() {
        return modify_hour;
    }

    public void setModify_hour(String modify_hour) {
        this.modify_hour = modify_hour;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    /**
     * The double accessors store raw values with no rounding. For example, 7.333 is returned as
     * 7.333.
     */
    public void setAvgHour(double avgHour) {
        this.avgHour = avgHour;
    }

    public double getAvgHour() {
        return avgHour;
    }

    public void setShiqingDay(double shiqingDay) {
        this.shiqingDay = shiqingDay;
    }

    public double getShiqingDay() {
        return shiqingDay;
    }

    public void setOperatorEmpId(String operatorEmpId) {
        this.operatorEmpId = operatorEmpId;
    }

    public String getOperatorEmpId() {
        return operatorEmpId;
    }

    public void setOperatorEmpName(String operatorEmpName) {
        this.operatorEmpName = operatorEmpName;
    }

    public String getOperatorEmpName() {
        return operatorEmpName;
    }

    /**
     * Takes an int, so a caller with a fractional day count must round it before calling.
     */
    public void setYinqingDay(int yinqingDay) {
        this.yinqingDay = yinqingDay;
    }

    public int getYinqingDay() {
        return yinqingDay;
    }
}
