/*
 * Holds one segment of a basic schedule's day as strings, an int and a boolean. Each field has a
 * getter and setter that only read or assign it, with no checks, defaults or derived values. It is
 * the element type of WeekDetailVo's detaillist, so a day's segments travel together with their
 * parent. Because this class implements Serializable, Java serialization can carry that ArrayList
 * of segments along with the parent object.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.io.Serializable;

/**
 * 基础详情 一天中的一段详情
 */

public class PeroidOfTimeVo implements Serializable{

    /**
     * 上班时间点/下班时间点
     */
    private String time;
    /**
     * 打卡时间段拆分
     * 0：工作拆分时间
     * 1：休息时间段（休息时间）
     * 2：休息时间段（休息时间时长）
     * 3：休息时间段（准点/迟到/早退不扣钱）
     * 4：休息时间段（休息时间点）
     * 5：休息时间段（添加/删除按钮）
     */
    private String period;
    /**
     * A plain int, so an unset interval reads 0 rather than null, and setInterval accepts any
     * value, including negatives, without a range check.
     */
    private int interval;
    /**
     * Unlike the other String fields, which start null, this starts at "-1", so a new segment
     * already reports a switch value and a null test will not detect "never set" here.
     */
    private String intervalSwitch= "-1";
    /**
     * （上班打开/关闭开关）
     */
    private String start_time;
    /**
     * Kept as a String like every status flag in this class, so callers compare text, and nothing
     * limits which values may be stored.
     */
    private String start_time_status;
    /**
     * （下班打开/关闭开关）
     */
    private String end_time;
    /**
     * The field and both of its accessors are spelled end_time_staus, unlike start_time_status,
     * and callers must use that spelling.
     */
    private String end_time_staus;
    /**
     * 相对时刻时间：来源WeekDetailVo
     * Free_period_end_time
     */
    private String middle_time;
    /**
     * 相对时刻状态：来源WeekDetailVo
     * Free_period_end_time_status
     */
    private String middle_time_status;
    /**
     * 可上班时间段start_time
     */
    private String allow_start_time;
    /**
     * 可下班时间段end_time
     */
    private String allow_end_time;
    /**
     * 可上班时间段开关start_time_status
     */
    private String allow_start_time_status;
    /**
     * 可下班时间段开关end_time_status
     */
    private String allow_end_time_status;
    /**
     * A primitive boolean, so a new segment starts unselected (false); its accessors are isSelecte
     * and setSelecte.
     */
    private boolean isSelecte;
    /**
     * Free text; nothing here ties it to the owning WeekDetailVo's week or weekday.
     */
    private String week_day;

    public String getIntervalSwitch() {
        return intervalSwitch;
    }

    public void setIntervalSwitch(String intervalSwitch) {
        this.intervalSwitch = intervalSwitch;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getStart_time_status() {
        return start_time_status;
    }

    public void setStart_time_status(String start_time_status) {
        this.start_time_status = start_time_status;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getEnd_time_staus() {
        return end_time_staus;
    }

    public void setEnd_time_staus(String end_time_staus) {
        this.end_time_staus = end_time_staus;
    }

    public String getMiddle_time() {
        return middle_time;
    }

    public void setMiddle_time(String middle_time) {
        this.middle_time = middle_time;
    }

    public String getMiddle_time_status() {
        return middle_time_status;
    }

    public void setMiddle_time_status(String middle_time_status) {
        this.middle_time_status = middle_time_status;
    }

    public String getAllow_start_time() {
        return allow_start_time;
    }

    public void setAllow_start_time(String allow_start_time) {
        this.allow_start_time = allow_start_time;
    }

    public String getAllow_end_time() {
        return allow_end_time;
    }

    public void setAllow_end_time(String allow_end_time) {
        this.allow_end_time = allow_end_time;
    }

    public String getAllow_start_time_status() {
        return allow_start_time_status;
    }

    public void setAllow_start_time_status(String allow_start_time_status) {
        this.allow_start_time_status = allow_start_time_status;
    }

    public String getAllow_end_time_status() {
        return allow_end_time_status;
    }

    public void setAllow_end_time_status(String allow_end_time_status) {
        this.allow_end_time_status = allow_end_time_status;
    }

    public boolean isSelecte() {
        return isSelecte;
    }

    public void setSelecte(boolean selecte) {
        isSelecte = selecte;
    }

    public String getWeek_day() {
        return week_day;
    }

    public void setWeek_day(String week_day) {
        this.week_day = week_day;
    }

    public String getStart_time() {
        return start_time;
    }

    /**
     * Writes only start_time and leaves start_time_status unchanged, so callers must set the time
     * and its switch separately.
     */
    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
