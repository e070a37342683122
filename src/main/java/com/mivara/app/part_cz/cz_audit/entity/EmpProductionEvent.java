/*
 * Groups one employee's display data, kept entirely as strings, with two separate lists of
 * ProductionEvent items. The class does no parsing, copying or validation, and every field is null
 * until its setter runs.
 */
package com.mivara.app.part_cz.cz_audit.entity;

import java.util.ArrayList;

public class EmpProductionEvent {
    private String employeename;
    private String sex;
    /**
     * Two fields share this declaration, but each is an independent string with its own getter and
     * setter.
     */
    private String imgurl, department;
    private String chuqin;
    private String monthbaodi;
    private String daybaodi;
    /**
     * Two ProductionEvent lists sit side by side. The class draws no line between them, so callers
     * must agree on what getList and getLists each carry.
     */
    private ArrayList<ProductionEvent> list;
    private ArrayList<ProductionEvent> lists;

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getChuqin() {
        return chuqin;
    }

    public void setChuqin(String chuqin) {
        this.chuqin = chuqin;
    }

    public String getMonthbaodi() {
        return monthbaodi;
    }

    public void setMonthbaodi(String monthbaodi) {
        this.monthbaodi = monthbaodi;
    }

    public String getDaybaodi() {
        return daybaodi;
    }

    public void setDaybaodi(String daybaodi) {
        this.daybaodi = daybaodi;
    }

    /**
     * Returns the stored list reference directly, so edits made through it show up in this object.
     */
    public ArrayList<ProductionEvent> getList() {
        return list;
    }

    public void setList(ArrayList<ProductionEvent> list) {
        this.list = list;
    }

    public ArrayList<ProductionEvent> getLists() {
        return lists;
    }

    public void setLists(ArrayList<ProductionEvent> lists) {
        this.lists = lists;
    }
}
