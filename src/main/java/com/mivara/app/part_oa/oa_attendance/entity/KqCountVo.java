/*
 * Holds one employee's summary row of attendance figures: identity and department as Strings, some
 * counts as Strings and others as int. Fields are declared among the accessors rather than at the
 * top. Each accessor only reads or writes its own field.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class KqCountVo {
    private String employeeid;
    private String employeename;
    private String jobnumber;
    private String datenumb;
    private String departmentname;
    /**
     * workhardnumb, nocardnumb and patchnumb are Strings here, while KqCountDetailVo stores
     * workhardnumb and nocardnumb as int. Copying between the two classes needs parsing or
     * formatting, and a null String has no int value to map to.
     */
    private String workhardnumb;
    private String nocardnumb;
    private String patchnumb;
    /**
     * The int counters default to 0, so an unset count cannot be told apart from a real zero.
     */
    private int latecount;
    private int latenumb;
    private int leavetime;

    public String getShoulddate() {
        return shoulddate;
    }

    public void setShoulddate(String shoulddate) {
        this.shoulddate = shoulddate;
    }

    /**
     * shoulddate sits below its accessors. Like every String field in this class, it reads null
     * until set.
     */
    private String shoulddate;

    public int getLatecount() {
        return latecount;
    }

    public void setLatecount(int latecount) {
        this.latecount = latecount;
    }

    public int getLatenumb() {
        return latenumb;
    }

    public void setLatenumb(int latenumb) {
        this.latenumb = latenumb;
    }

    public int getLeavetime() {
        return leavetime;
    }

    public void setLeavetime(int leavetime) {
        this.leavetime = leavetime;
    }

    public int getLeavecount() {
        return leavecount;
    }

    public void setLeavecount(int leavecount) {
        this.leavecount = leavecount;
    }

    /**
     * leavecount is declared after its accessors. Being an int, it reads 0 until set.
     */
    private int leavecount;

    public String getVocationnumb() {
        return vocationnumb;
    }

    public void setVocationnumb(String vocationnumb) {
        this.vocationnumb = vocationnumb;
    }

    public int getVocationtime() {
        return vocationtime;
    }

    public void setVocationtime(int vocationtime) {
        this.vocationtime = vocationtime;
    }

    /**
     * This pair splits types: vocationnumb is a String that can be null, while vocationtime is an
     * int that defaults to 0.
     */
    private String vocationnumb;
    private int vocationtime;

    public String getPatchnumb() {
        return patchnumb;
    }

    public void setPatchnumb(String patchnumb) {
        this.patchnumb = patchnumb;
    }

    public String getNocardnumb() {
        return nocardnumb;
    }

    public void setNocardnumb(String nocardnumb) {
        this.nocardnumb = nocardnumb;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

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

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }

    public String getDatenumb() {
        return datenumb;
    }

    public void setDatenumb(String datenumb) {
        this.datenumb = datenumb;
    }

    public String getWorkhardnumb() {
        return workhardnumb;
    }

    public void setWorkhardnumb(String workhardnumb) {
        this.workhardnumb = workhardnumb;
    }

}
