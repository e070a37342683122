/*
 * Carries one string value and four lists of salary records: three of OaSalaryOne and one of
 * OaSalaryGroup. Each list is set and read as a whole through its getter and setter. Every field
 * starts as null and stays null until a setter runs, and the toString override reports only the
 * two commented lists.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.util.ArrayList;

public class WagesGroupListBean {

    private String czbaodi;
    private ArrayList<OaSalaryOne> addList;
    private ArrayList<OaSalaryGroup> groupList;
    //工资的基本数据
    private ArrayList<OaSalaryOne> woneList;
    //非工资的基本数据
    private ArrayList<OaSalaryOne> noList;

    public String getCzbaodi() {
        return czbaodi;
    }

    public void setCzbaodi(String czbaodi) {
        this.czbaodi = czbaodi;
    }

    /**
     * The getters return the stored list object itself, so a caller that adds to or clears it
     * changes what this bean holds.
     */
    public ArrayList<OaSalaryOne> getAddList() {
        return addList;
    }

    public void setAddList(ArrayList<OaSalaryOne> addList) {
        this.addList = addList;
    }

    public ArrayList<OaSalaryGroup> getGroupList() {
        return groupList;
    }

    public void setGroupList(ArrayList<OaSalaryGroup> groupList) {
        this.groupList = groupList;
    }

    public ArrayList<OaSalaryOne> getWoneList() {
        return woneList;
    }

    public void setWoneList(ArrayList<OaSalaryOne> woneList) {
        this.woneList = woneList;
    }

    public ArrayList<OaSalaryOne> getNoList() {
        return noList;
    }

    public void setNoList(ArrayList<OaSalaryOne> noList) {
        this.noList = noList;
    }

    @Override
    public String toString() {
        // Prints the size of woneList, or null when it is not set. Only woneList and noList are
        // printed.
        return "WagesGroupListBean{" +
                ", woneList=" + (woneList == null ? "null" : String.valueOf(woneList.size())) +
                woneList +
                ", noList=" + noList +
                '}';
    }
}
