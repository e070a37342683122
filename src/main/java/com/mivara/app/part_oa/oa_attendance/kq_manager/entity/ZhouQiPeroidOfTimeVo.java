/*
 * Holds one segment of a cycle schedule's day, with fields like PeroidOfTimeVo's, behind getters
 * and setters that only read or assign them. It is the element type of ZhouQiWeekDetailVo's
 * details list, and it implements Serializable so that list can be serialized with its parent.
 * Next to the snake_case fields it also keeps camelCase middleTime and startTime pairs, so similar
 * values can sit in differently named fields. Callers must read the same field they wrote.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.io.Serializable;

/**
 * 周期详情 一天中的一段详情
 */

public class ZhouQiPeroidOfTimeVo implements Serializable{

    //对开关做记录
    private String period; /*0:工作拆分时间,1：休息时间段（休息时间点）,2：休息时间段（休息时间时长）,3：休息时间段（准点/迟到/早退不扣钱）,4：休息时间段（休息时间点）,5：休息时间段（添加/删除按钮）*/
    private String time;  /*上班时刻/下班时刻*/
    /**
     * A primitive int that reads 0 until set, with no range check.
     */
    private int interval;
    //0：拆分6：签到时刻
    private String intervalSwitch= "-1";

    private String start_time;/*开关0：可上班时间段start_time*/
    private String start_time_status; /*开关0：可上班时间段开关start_time_status*/
    private String end_time;/*开关0：可下班时间段end_time*/
    /**
     * The field and both of its accessors keep the spelling end_time_staus, while the note beside
     * it reads end_time_status.
     */
    private String end_time_staus;/*开关0：可下班时间段开关end_time_status*/
    private String week_day; /*周期星期*/

    //开关3:middle_time/middle_time_status
    private String middleTime;/*准点/迟到/早退不扣钱middle_time*/
    /**
     * PeroidOfTimeVo stores the matching pair as middle_time and middle_time_status, so code
     * copying between the two types has to map these names by hand.
     */
    private String middleTimeStatus;/*准点/迟到/早退不扣钱middle_time_status*/

    //开关5:startTime/startTimeStatus
    private String startTime;/*start_time*/
    /**
     * startTime and startTimeStatus are separate fields from start_time and start_time_status
     * above; writing one pair leaves the other unchanged.
     */
    private String startTimeStatus;/*start_time_status*/

    private String allow_start_time;/*可上班时间段start_time*/
    private String allow_end_time;/*可下班时间段end_time*/
    private String allow_start_time_status;/*可上班时间段开关start_time_status*/
    private String allow_end_time_status;/*可下班时间段开关end_time_status*/

    /**
     * A primitive boolean, so a new segment starts unselected (false); its accessors are isSelecte
     * and setSelecte.
     */
    private boolean isSelecte;

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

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

    public String getMiddleTime() {
        return middleTime;
    }

    public void setMiddleTime(String middleTime) {
        this.middleTime = middleTime;
    }

    public String getMiddleTimeStatus() {
        return middleTimeStatus;
    }

    public void setMiddleTimeStatus(String middleTimeStatus) {
        this.middleTimeStatus = middleTimeStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeStatus() {
        return startTimeStatus;
    }

    public void setStartTimeStatus(String startTimeStatus) {
        this.startTimeStatus = startTimeStatus;
    }

    public String getWeek_day() {
        return week_day;
    }

    public void setWeek_day(String week_day) {
        this.week_day = week_day;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEnd_time_staus() {
        return end_time_staus;
    }

    public void setEnd_time_staus(String end_time_staus) {
        this.end_time_staus = end_time_staus;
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

    /**
     * Assigns without this because the parameter is named selecte, so it does not hide the field
     * isSelecte.
     */
    public void setSelecte(boolean selecte) {
        isSelecte = selecte;
    }
}
