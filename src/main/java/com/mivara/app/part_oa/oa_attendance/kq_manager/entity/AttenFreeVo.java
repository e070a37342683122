/*
 * Holds one day's clock-in and clock-out record for free-style clocking. For each of the two
 * punches it keeps the shift name, the photo URL, the remark, the time the punch window opens with
 * its status, and the recorded punch time, plus the free_open flag. Every field is a String with a
 * plain getter and setter and no checks. Times and statuses are stored exactly as given and stay
 * null until set, so callers must parse and compare them themselves.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

/**
 * The clock-in and clock-out halves mirror each other field for field. Adding a value to one side
 * usually needs the matching field, getter and setter on the other side as well.
 */
public class AttenFreeVo {
    private String clock_in_clock_name;//班次[上班]
    private String clock_in_img_url;//打卡照片
    private String clock_in_remark;//上班主动打卡备注

    private String clock_out_img_url;//打卡照片
    private String clock_out_remark;//下班主动打卡备注
    private String clock_out_clock_name;//班次[下班]

    /**
     * Stored as text, so callers must compare against the string codes, such as "1" or "2", not
     * against ints; null means the value was never set.
     */
    private String free_open;//是否允许自由打卡 1:不允许(0:必须打卡) 2:允许(1:可不打卡)
    /**
     * Kept as an unparsed string; no format is enforced here, so whatever the setter receives is
     * exactly what the getter returns.
     */
    private String clock_in_start_time;//上班打卡开始时间
    private String clock_in_start_time_status;//上班打卡开始时间状态[正常/未打卡] //无论什么状态都允许自由打卡
    private String clock_out_start_time;//下班打卡开始时间
    private String clock_out_start_time_status;//下班打卡开始时间状态[正常/未打卡] //无论什么状态都允许自由打卡

    /**
     * Null until the setter is called, so an unset punch can be told apart from one set to an
     * empty string.
     */
    private String clock_in_time;//打卡时间[上班]
    private String clock_out_time;//打卡时间[下班]

    public String getClock_in_remark() {
        return clock_in_remark;
    }

    public void setClock_in_remark(String clock_in_remark) {
        this.clock_in_remark = clock_in_remark;
    }

    public String getClock_out_remark() {
        return clock_out_remark;
    }

    public void setClock_out_remark(String clock_out_remark) {
        this.clock_out_remark = clock_out_remark;
    }

    public String getClock_in_img_url() {
        return clock_in_img_url;
    }

    public void setClock_in_img_url(String clock_in_img_url) {
        this.clock_in_img_url = clock_in_img_url;
    }

    public String getClock_out_img_url() {
        return clock_out_img_url;
    }

    public void setClock_out_img_url(String clock_out_img_url) {
        this.clock_out_img_url = clock_out_img_url;
    }

    public String getClock_in_clock_name() {
        return clock_in_clock_name;
    }

    public void setClock_in_clock_name(String clock_in_clock_name) {
        this.clock_in_clock_name = clock_in_clock_name;
    }

    public String getClock_out_clock_name() {
        return clock_out_clock_name;
    }

    public void setClock_out_clock_name(String clock_out_clock_name) {
        this.clock_out_clock_name = clock_out_clock_name;
    }

    public String getFree_open() {
        return free_open;
    }

    public void setFree_open(String free_open) {
        this.free_open = free_open;
    }

    public String getClock_in_start_time() {
        return clock_in_start_time;
    }

    public void setClock_in_start_time(String clock_in_start_time) {
        this.clock_in_start_time = clock_in_start_time;
    }

    public String getClock_in_start_time_status() {
        return clock_in_start_time_status;
    }

    public void setClock_in_start_time_status(String clock_in_start_time_status) {
        this.clock_in_start_time_status = clock_in_start_time_status;
    }

    public String getClock_out_start_time() {
        return clock_out_start_time;
    }

    public void setClock_out_start_time(String clock_out_start_time) {
        this.clock_out_start_time = clock_out_start_time;
    }

    public String getClock_out_start_time_status() {
        return clock_out_start_time_status;
    }

    public void setClock_out_start_time_status(String clock_out_start_time_status) {
        this.clock_out_start_time_status = clock_out_start_time_status;
    }

    public String getClock_in_time() {
        return clock_in_time;
    }

    public void setClock_in_time(String clock_in_time) {
        this.clock_in_time = clock_in_time;
    }

    public String getClock_out_time() {
        return clock_out_time;
    }

    public void setClock_out_time(String clock_out_time) {
        this.clock_out_time = clock_out_time;
    }
}
