/*
 * Describes one shift day of a basic schedule as strings, ints and flags, plus two child lists:
 * detaillist of PeroidOfTimeVo segments and restList of RelaxTime entries. Every accessor only
 * reads or writes one field, with no validation, defaulting or derived value. Keeping each on/off
 * status string consistent with its time value is left to callers. The list getters return the
 * stored list itself and the list setters keep the caller's reference, so edits made through
 * either side are shared.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WeekDetailVo implements Serializable {
    /**
     * Shift name kept as given; only setBan_ci_name writes it, and it is never derived from id or
     * groupid.
     */
    private String ban_ci_name;
    /**
     * 星期几
     */
    private String week;
    /**
     * 开启状态
     */
    private String status;
    /**
     * Set on its own through setTime, separate from timestr and from each segment's
     * PeroidOfTimeVo.time; nothing keeps these values in step.
     */
    private String time;
    /**
     * 正常打卡时间：
     * 工作时长
     */
    private String workhard;
    /**
     * 工作时长开关
     */
    private String workhard_status;
    /**
     * 休息时间段
     */
    private ArrayList<PeroidOfTimeVo> detaillist;
    /**
     * 机动休息时间：允许休息时间段开启状态
     */
    private int relaxtime;
    /**
     * 机动休息时间：允许休息时间段开启开关
     */
    private String relax_endtime;
    /**
     * Start of the flexible break, held as a String next to the int relaxtime and the String
     * relax_endtime; no check keeps the start before the end or matches them to relaxtime.
     */
    private String relax_starttime;
    /**
     * 相对时刻时间：自由时段开启状态
     */
    private String free_period_open;
    /**
     * 相对时刻时间：开始时间
     */
    private String free_period_start_time;
    /**
     * 相对时刻时间：开始时间开关
     */
    private String free_period_start_time_status;
    /**
     * 相对时刻时间：结束时间
     */
    private String free_period_end_time;
    /**
     * 相对时刻时间：结束时间开关
     */
    private String free_period_end_time_status;
    /**
     * id
     */
    private String id;
    /**
     * 上班打卡(可上班时间段)开启状态
     */
    private String allow_start_time;
    /**
     * 上班打卡(可上班时间段)开启开关
     */
    private String allow_start_time_status;
    /**
     * 下班时间状态
     */
    private String allow_end_time;
    /**
     * 可下班时间开关
     */
    private String allow_end_time_status;

    /**
     * Group key stored exactly as given; nothing here checks it against id.
     */
    private String groupid;

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public String getBan_ci_name() {
        return ban_ci_name;
    }

    public void setBan_ci_name(String ban_ci_name) {
        this.ban_ci_name = ban_ci_name;
    }

    public String getRelax_starttime() {
        return relax_starttime;
    }

    /**
     * 休息开始时间：机动休息
     */
    public void setRelax_starttime(String relax_starttime) {
        this.relax_starttime = relax_starttime;
    }

    /**
     * 休息结束时间：机动休息时间
     * @return
     */
    public String getRelax_endtime() {
        return relax_endtime;
    }

    public void setRelax_endtime(String relax_endtime) {
        this.relax_endtime = relax_endtime;
    }

    /**
     * 休息时间:机动休息
     * @return
     */
    public int getRelaxtime() {
        // Returns 0 when the value was never set, because relaxtime is a primitive int, so an
        // unset value cannot be told apart from an explicit 0.
        return relaxtime;
    }

    public void setRelaxtime(int relaxtime) {
        this.relaxtime = relaxtime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWorkhard_status() {
        return workhard_status;
    }

    public void setWorkhard_status(String workhard_status) {
        this.workhard_status = workhard_status;
    }

    public String getWorkhard() {
        return workhard;
    }

    public void setWorkhard(String workhard) {
        this.workhard = workhard;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Declared here, below its accessors, as a primitive boolean, so a new instance reports false
     * until setUsed(true) is called.
     */
    private boolean used;

    /**
     * 用于判断是否勾选
     * 周一
     * 周二
     * 周三
     * 周四...
     */
    private String weekday;
    /**
     * Returns weekday exactly as set; the checked state it describes is never worked out from week
     * or status.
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
     * timestr is declared just below its accessors and is written only by setTimestr, apart from
     * time and week.
     */
    public String getTimestr() {
        return timestr;
    }

    public void setTimestr(String timestr) {
        this.timestr = timestr;
    }

    private String timestr;

    public String getAllow_start_time() {
        return allow_start_time;
    }

    public void setAllow_start_time(String allow_start_time) {
        this.allow_start_time = allow_start_time;
    }

    public String getAllow_start_time_status() {
        return allow_start_time_status;
    }

    public void setAllow_start_time_status(String allow_start_time_status) {
        this.allow_start_time_status = allow_start_time_status;
    }

    public String getAllow_end_time() {
        return allow_end_time;
    }

    public void setAllow_end_time(String allow_end_time) {
        this.allow_end_time = allow_end_time;
    }

    public String getAllow_end_time_status() {
        return allow_end_time_status;
    }

    public void setAllow_end_time_status(String allow_end_time_status) {
        this.allow_end_time_status = allow_end_time_status;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing segments through it changes
     * this object; it stays null until setDetaillist is called.
     */
    public ArrayList<PeroidOfTimeVo> getDetaillist() {
        return detaillist;
    }

    /**
     * Stores the ArrayList reference it is given, so later changes the caller makes to that list
     * show through getDetaillist.
     */
    public void setDetaillist(ArrayList<PeroidOfTimeVo> detaillist) {
        this.detaillist = detaillist;
    }
    public String getFree_period_open() {
        return free_period_open;
    }

    public void setFree_period_open(String free_period_open) {
        this.free_period_open = free_period_open;
    }

    public String getFree_period_start_time() {
        return free_period_start_time;
    }

    public void setFree_period_start_time(String free_period_start_time) {
        this.free_period_start_time = free_period_start_time;
    }

    public String getFree_period_start_time_status() {
        return free_period_start_time_status;
    }

    public void setFree_period_start_time_status(String free_period_start_time_status) {
        this.free_period_start_time_status = free_period_start_time_status;
    }

    public String getFree_period_end_time() {
        return free_period_end_time;
    }

    public void setFree_period_end_time(String free_period_end_time) {
        this.free_period_end_time = free_period_end_time;
    }

    public String getFree_period_end_time_status() {
        return free_period_end_time_status;
    }

    public void setFree_period_end_time_status(String free_period_end_time_status) {
        this.free_period_end_time_status = free_period_end_time_status;
    }

    /**
     * Typed as List, so serializing this object works only if the list implementation and every
     * RelaxTime element are serializable; otherwise writeObject throws NotSerializableException.
     */
    private List<RelaxTime> restList;

    /**
     * Works like getDetaillist: it returns the stored list as it is, and null until setRestList
     * runs.
     */
    public List<RelaxTime> getRestList() {
        return restList;
    }

    public void setRestList(List<RelaxTime> restList) {
        this.restList = restList;
    }

}
