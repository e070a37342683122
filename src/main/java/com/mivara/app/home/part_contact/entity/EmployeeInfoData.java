/*
 * Pairs one EmployeeInfo with two string flags, isedit and feasible, each read and set through a
 * plain getter and setter.
 */
package com.mivara.app.home.part_contact.entity;

import com.mivara.app.yiqi.table.EmployeeInfo;

public class EmployeeInfoData {
    /**
     * The field has package access, so other code in the same package can read or replace it
     * without going through the setter.
     */
    EmployeeInfo employeeInfo;
    private String isedit;
    private String feasible;   //  能不能拨打电话

    public EmployeeInfo getEmployeeInfo() {
        return employeeInfo;
    }

    public void setEmployeeInfo(EmployeeInfo employeeInfo) {
        this.employeeInfo = employeeInfo;
    }

    public String getIsedit() {
        return isedit;
    }

    public void setIsedit(String isedit) {
        this.isedit = isedit;
    }

    public String getFeasible() {
        return feasible;
    }

    public void setFeasible(String feasible) {
        this.feasible = feasible;
    }
}
