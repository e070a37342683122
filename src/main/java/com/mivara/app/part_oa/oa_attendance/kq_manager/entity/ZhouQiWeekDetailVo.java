/*
 * Describes one cycle-schedule entry in camelCase fields: strings, an int and a flag, plus
 * details, a list of ZhouQiPeroidOfTimeVo segments, and restList of RelaxTime entries. Many field
 * comments give the snake_case name of the matching WeekDetailVo field, so moving data between the
 * two types means renaming it field by field outside this class. The accessors only read or write
 * fields, with no validation, defaults or derived values. The used flag and the status string are
 * only stored, so blocking edits to a used cycle is left to callers.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 周期信息
 */

public class ZhouQiWeekDetailVo implements Serializable {

    /**
     * 星期几
     */
    private String week;
    /**
     * 按照日期0:选了日期   6个值都为0的时候是停用
     * 按照星期 0：没选周几  6个值都为0的时候是停用
     */
    private String timestr;
    /**
     * 是否启用
     * 0启用  -1禁用
     */
    private String status;
    /**
     * 0:强制顺序上下班
     * 2:自由顺序上下班
     * 1:两班倒计天
     * 3:单次打卡计时制
     */
    private String time;
    /**
     * 工作时长   *****  workhard
     */
    private String workHardTime;
    /**
     * 工作时长开关 ****** workhard_status
     */
    private String workHardTimeStatus;
    /**
     * 机动休息 relaxtime
     */
    private int relaxTime;
    /**
     * relax_starttime
     */
    private String relaxStartTime;
    /**
     * relax_endtime
     */
    private String relaxEndTime;
    /**
     * 自由时段开关 free_period_open
     */
    private String freePeriodOpen;
    /**
     * 自由时段开始时间 free_period_start_time
     */
    private String freePeriodStartTime;
    /**
     * 自由时段开始时间开关 free_period_start_time_status
     */
    private String freePeriodStartTimeStatus;
    /**
     * 自由时段结束时间 free_period_end_time
     */
    private String freePeriodEndTime;
    /**
     * 自由时段结束时间开关 free_period_end_time_status
     */
    private String freePeriodEndTimeStatus;
    /**
     * 上班打卡前打卡开关 ******allow_start_time
     */
    private String allowStartTime;
    /**
     * 上班打卡前打卡开关开关 allow_start_time_status
     */
    private String allowStartTimeStatus;
    /**
     * 上班打卡后打开开关 ******allow_end_time
     */
    private String allowEndTime;
    /**
     * 上班打卡后打卡开开关 allow_end_time_status
     */
    private String allowEndTimeStatus;

    /**
     * 打卡时间段
     */
    private String cardTimeList;
    /**
     * 提醒上下班时间
     */
    private String noticeTheTime;
    /**
     * 一天时间段详情
     */
    private ArrayList<ZhouQiPeroidOfTimeVo> details;

    /**
     * Reads cardTimes, a String separate from cardTimeList; the two are set independently and
     * neither is derived from details.
     */
    public String getCardTimes() {
        return cardTimes;
    }

    public void setCardTimes(String cardTimes) {
        this.cardTimes = cardTimes;
    }

    /**
     * Starts null and is written only by setCardTimes; this class never parses it into details or
     * cardTimeList.
     */
    private String cardTimes;
    /**
     * 这一组周期是否被使用，被使用的话不能修改删除
     */
    private boolean used;

    /**
     * Returns the stored list itself rather than a copy; it is null until setRestList runs.
     */
    public List<RelaxTime> getRestList() {
        return restList;
    }

    public void setRestList(List<RelaxTime> restList) {
        this.restList = restList;
    }

    /**
     * Declared as List, so serializing this object succeeds only if the list implementation and
     * every RelaxTime element are serializable.
     */
    private List<RelaxTime> restList;

    public String getNoticeTheTime() {
        return noticeTheTime;
    }

    public void setNoticeTheTime(String noticeTheTime) {
        this.noticeTheTime = noticeTheTime;
    }

    public String getCardTimeList() {
        return cardTimeList;
    }

    public void setCardTimeList(String cardTimeList) {
        this.cardTimeList = cardTimeList;
    }


    /**
     * Shift id kept as given; this class never derives it from schedulingName or groupid.
     */
    private String schedulingShiftId;

    public String getSchedulingShiftId() {
        return schedulingShiftId;
    }

    public void setSchedulingShiftId(String schedulingShiftId) {
        this.schedulingShiftId = schedulingShiftId;
    }

    private String schedulingName;

    public String getSchedulingName() {
        return schedulingName;
    }

    public void setSchedulingName(String schedulingName) {
        this.schedulingName = schedulingName;
    }

    public String getAllowStartTime() {
        return allowStartTime;
    }

    public void setAllowStartTime(String allowStartTime) {
        this.allowStartTime = allowStartTime;
    }

    public String getAllowStartTimeStatus() {
        return allowStartTimeStatus;
    }

    public void setAllowStartTimeStatus(String allowStartTimeStatus) {
        this.allowStartTimeStatus = allowStartTimeStatus;
    }

    public String getAllowEndTime() {
        return allowEndTime;
    }

    public void setAllowEndTime(String allowEndTime) {
        this.allowEndTime = allowEndTime;
    }

    public String getAllowEndTimeStatus() {
        return allowEndTimeStatus;
    }

    public void setAllowEndTimeStatus(String allowEndTimeStatus) {
        this.allowEndTimeStatus = allowEndTimeStatus;
    }

    /**
     * Returns the live details list, so callers who edit segments through it change this object;
     * it is null until setDetails is called.
     */
    public ArrayList<ZhouQiPeroidOfTimeVo> getDetails() {
        return details;
    }

    /**
     * Keeps the caller's ArrayList reference, so later changes to that list show through
     * getDetails.
     */
    public void setDetails(ArrayList<ZhouQiPeroidOfTimeVo> details) {
        this.details = details;
    }

    public String getWorkHardTime() {
        return workHardTime;
    }

    public void setWorkHardTime(String workHardTime) {
        this.workHardTime = workHardTime;
    }

    public String getWorkHardTimeStatus() {
        return workHardTimeStatus;
    }

    public void setWorkHardTimeStatus(String workHardTimeStatus) {
        this.workHardTimeStatus = workHardTimeStatus;
    }

    /**
     * relaxTime is a primitive int, so an unset value reads 0 and looks the same as an explicit 0.
     */
    public int getRelaxTime() {
        return relaxTime;
    }

    public void setRelaxTime(int relaxTime) {
        this.relaxTime = relaxTime;
    }

    public String getRelaxStartTime() {
        return relaxStartTime;
    }

    public void setRelaxStartTime(String relaxStartTime) {
        this.relaxStartTime = relaxStartTime;
    }

    public String getRelaxEndTime() {
        return relaxEndTime;
    }

    public void setRelaxEndTime(String relaxEndTime) {
        this.relaxEndTime = relaxEndTime;
    }

    public String getFreePeriodOpen() {
        return freePeriodOpen;
    }

    public void setFreePeriodOpen(String freePeriodOpen) {
        this.freePeriodOpen = freePeriodOpen;
    }

    public String getFreePeriodStartTime() {
        return freePeriodStartTime;
    }

    public void setFreePeriodStartTime(String freePeriodStartTime) {
        this.freePeriodStartTime = freePeriodStartTime;
    }

    public String getFreePeriodStartTimeStatus() {
        return freePeriodStartTimeStatus;
    }

    public void setFreePeriodStartTimeStatus(String freePeriodStartTimeStatus) {
        this.freePeriodStartTimeStatus = freePeriodStartTimeStatus;
    }

    public String getFreePeriodEndTime() {
        return freePeriodEndTime;
    }

    public void setFreePeriodEndTime(String freePeriodEndTime) {
        this.freePeriodEndTime = freePeriodEndTime;
    }

    public String getFreePeriodEndTimeStatus() {
        return freePeriodEndTimeStatus;
    }

    public void setFreePeriodEndTimeStatus(String freePeriodEndTimeStatus) {
        this.freePeriodEndTimeStatus = freePeriodEndTimeStatus;
    }

    /**
     * weekday is declared further down and is separate from week; nothing here keeps the two in
     * step.
     */
    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    /**
     * Returns timestr as it was set; the rule that six zero values mean disabled is not checked
     * here, so callers must parse and test the value themselves.
     */
    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    /**
     * Returns the mode code as a String; setTime also stores values outside the documented codes
     * without complaint.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Declared after their accessors, weekday and groupid both start null and change only through
     * their setters.
     */
    private String weekday;
    private String groupid;

    /**
     * Returns status as stored; 0 and -1 are the documented values, but setStatus accepts any
     * String, null included.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isUsed() {
        return used;
    }

    /**
     * Only records the flag; it does not stop later setter calls from changing a cycle marked as
     * used.
     */
    public void setUsed(boolean used) {
        this.used = used;
    }
}
