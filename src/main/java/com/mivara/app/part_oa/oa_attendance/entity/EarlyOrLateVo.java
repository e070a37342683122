/*
 * Mutable record of one employee's id, name, department, sex and url, a start_time string, early
 * and late times as ints, and a count as text.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class EarlyOrLateVo {
    private String employeeid;
    private String employeename;
    private String departmentname;
    private String sex;
    private String url;
    /**
     * Field names keep the snake_case form, such as start_time and arrive_early_time, and so do
     * their getters and setters.
     */
    private String start_time;
    /**
     * Both times are ints, so they read 0 when never set, and nothing here rejects negative
     * values.
     */
    private int arrive_early_time;
    private int arrive_later_time;
    /**
     * count is a String, unlike the two int times, so it needs parsing before any arithmetic.
     */
    private String count;

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getArrive_early_time() {
        return arrive_early_time;
    }

    public void setArrive_early_time(int arrive_early_time) {
        this.arrive_early_time = arrive_early_time;
    }

    public int getArrive_later_time() {
        return arrive_later_time;
    }

    public void setArrive_later_time(int arrive_later_time) {
        this.arrive_later_time = arrive_later_time;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
