/*
 * Groups one power detail, the affected employees and the prize and deduction settings into one
 * object; each part is null until its setter runs.
 */
package com.mivara.app.part_score.score_audit.entity;

import com.mivara.app.yiqi.table.EmployeeInfo;

import java.util.ArrayList;

public class PrizeBuckle {
    private PowerDetail powerDetail;
    private ArrayList<EmployeeInfo> employeeList;
    private PrizeBuckleSettings prizeBuckleSettings;

    public PowerDetail getPowerDetail() {
        return powerDetail;
    }

    public void setPowerDetail(PowerDetail powerDetail) {
        this.powerDetail = powerDetail;
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this object's list.
     */
    public ArrayList<EmployeeInfo> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(ArrayList<EmployeeInfo> employeeList) {
        this.employeeList = employeeList;
    }

    public PrizeBuckleSettings getPrizeBuckleSettings() {
        return prizeBuckleSettings;
    }

    public void setPrizeBuckleSettings(PrizeBuckleSettings prizeBuckleSettings) {
        this.prizeBuckleSettings = prizeBuckleSettings;
    }
}
