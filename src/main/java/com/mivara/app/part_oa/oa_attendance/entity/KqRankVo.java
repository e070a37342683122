/*
 * Holds one row of an attendance ranking: an employee's id, name and department, several tallies
 * and a workhard_index value. Every field is a String with a plain getter and setter and no
 * checks, so a value stays null until it is set, and any numeric value must be parsed by whoever
 * reads it.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class KqRankVo {
    private String employeeid;
    private String employeename;
    private String departmentname;
    /**
     * count, earlycount, latecount and numb are kept as text, so comparing them as Strings puts
     * "10" before "9"; parse them before sorting or doing arithmetic.
     */
    private String count;
    private String earlycount;
    private String latecount;
    private String numb;
    private String workhard_index;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getEarlycount() {
        return earlycount;
    }

    public void setEarlycount(String earlycount) {
        this.earlycount = earlycount;
    }

    public String getLatecount() {
        return latecount;
    }

    public void setLatecount(String latecount) {
        this.latecount = latecount;
    }

    public String getNumb() {
        return numb;
    }

    public void setNumb(String numb) {
        this.numb = numb;
    }

    public String getWorkhard_index() {
        return workhard_index;
    }

    public void setWorkhard_index(String workhard_index) {
        this.workhard_index = workhard_index;
    }
}
