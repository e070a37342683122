/*
 * Mutable record for one employee: name, department, sex, url, a count, two card time strings, a
 * missing-card count and a nested list of LossCardEmpItem entries. The accessors store and return
 * values without checks or conversion.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.entity;

import java.util.List;

public class LossCardEmpVo {
    private String employeename;
    private String departmentname;
    private String sex;
    private String url;
    /**
     * count is a String while nocardtime is an int; neither is computed from the other or from the
     * list size.
     */
    private String count;
    private String cardtime;
    private String cardtimenumb;
    private int nocardtime;
    /**
     * getList returns this same list object and setList stores the caller's list, so changes made
     * through either side are shared; the field stays null until set.
     */
    private List<LossCardEmpItem> list;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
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

    public int getNocardtime() {
        return nocardtime;
    }

    public void setNocardtime(int nocardtime) {
        this.nocardtime = nocardtime;
    }

    public List<LossCardEmpItem> getList() {
        return list;
    }

    public void setList(List<LossCardEmpItem> list) {
        this.list = list;
    }
}
