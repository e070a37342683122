/*
 * Holds two independent lists: plain strings under blackList and per-department employee groups
 * under salaryList. Both are null until set and are stored exactly as given.
 */
package com.mivara.app.home.part_contact.entity;

import java.util.List;

public class SalaryList {
    private List<String> blackList;
    private List<DepartmentEmployee> salaryList;

    public List<String> getBlackList() {
        return blackList;
    }

    public void setBlackList(List<String> blackList) {
        this.blackList = blackList;
    }

    public List<DepartmentEmployee> getSalaryList() {
        return salaryList;
    }

    public void setSalaryList(List<DepartmentEmployee> salaryList) {
        this.salaryList = salaryList;
    }
}
