/*
 * Groups a month, four String settings and an ArrayList of CheckListModle rows, each with a plain
 * getter and setter.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.util.ArrayList;

public class CheckModle {

    private String baodi;
    private String hours;
    private String isbaodi;
    private String ishour;
    /**
     * getList returns this same list object, so a caller's changes show up here; it stays null
     * until setList is called, as the class never creates one.
     */
    private ArrayList<CheckListModle> list;
    private String month;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getBaodi() {
        return baodi;
    }

    public void setBaodi(String baodi) {
        this.baodi = baodi;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getIsbaodi() {
        return isbaodi;
    }

    public void setIsbaodi(String isbaodi) {
        this.isbaodi = isbaodi;
    }

    public String getIshour() {
        return ishour;
    }

    public void setIshour(String ishour) {
        this.ishour = ishour;
    }

    public ArrayList<CheckListModle> getList() {
        return list;
    }

    public void setList(ArrayList<CheckListModle> list) {
        this.list = list;
    }

}
