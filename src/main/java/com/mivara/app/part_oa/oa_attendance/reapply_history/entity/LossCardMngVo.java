/*
 * Mutable record of one employee entry with id, name, department and card time strings; the
 * accessors store and return them unchanged.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.entity;

public class LossCardMngVo {
    private String employeeid;
    private String employeename;
    private String departmentname;
    private String cardtime;
    private String cardtimenumb;
    /**
     * Unlike the int field of the same name in CardExceptionVo and LossCardEmpVo, this one is a
     * String, so numeric use needs parsing and the value may be null.
     */
    private String nocardtime;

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

    public String getCardtime() {
        return cardtime;
    }

    public void setCardtime(String cardtime) {
        this.cardtime = cardtime;
    }

    public String getCardtimenumb() {
        return cardtimenumb;
    }

    public void setCardtimenumb(String cardtimenumb) {
        this.cardtimenumb = cardtimenumb;
    }

    public String getNocardtime() {
        return nocardtime;
    }

    public void setNocardtime(String nocardtime) {
        this.nocardtime = nocardtime;
    }
}
