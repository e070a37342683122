/*
 * Gathers the parts of one setting record into a single object: nested Prize, Buckle and
 * DeductAttendance objects, two employee lists, and text recording who created or edited the
 * record and when. Every field starts null and is only stored and returned, so a reader must
 * null-check each part it uses.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import com.mivara.app.yiqi.table.EmployeeInfo;

import java.util.ArrayList;

/**
 * 考勤项奖惩项详情
 */
public class CzJxJfSettingDetail {

    private String rawAddTime;
    private String createEmpName;
    private String rawUpdateTime;
    private Prize        prize;
    private Buckle       buckle;
    private ArrayList<EmployeeInfo> employeeList;
    /**
     * Holds plain strings, while employeeList holds EmployeeInfo objects; nothing here checks that
     * an entry in one list is absent from the other.
     */
    private ArrayList<String>       excludeEmployeeList;
    private DeductAttendance        deductAttendance;

    public DeductAttendance getDeductAttendance() {
        return deductAttendance;
    }

    public void setDeductAttendance(DeductAttendance deductAttendance) {
        this.deductAttendance = deductAttendance;
    }

    public ArrayList<String> getExcludeEmployeeList() {
        return excludeEmployeeList;
    }

    public void setExcludeEmployeeList(ArrayList<String> excludeEmployeeList) {
        this.excludeEmployeeList = excludeEmployeeList;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this record.
     */
    public ArrayList<EmployeeInfo> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(ArrayList<EmployeeInfo> employeeList) {
        this.employeeList = employeeList;
    }

    public Buckle getBuckle() {
        return buckle;
    }

    public void setBuckle(Buckle buckle) {
        this.buckle = buckle;
    }

    public Prize getPrize() {
        return prize;
    }

    public void setPrize(Prize prize) {
        this.prize = prize;
    }

    /**
     * Declared apart from the other fields but behaves the same way: it is null until set.
     */
    private String editEmpName;

    public String getCreateEmpName() {
        return createEmpName;
    }

    public void setCreateEmpName(String createEmpName) {
        this.createEmpName = createEmpName;
    }

    public String getEditEmpName() {
        return editEmpName;
    }

    public void setEditEmpName(String editEmpName) {
        this.editEmpName = editEmpName;
    }

    public String getRawAddTime() {

        return rawAddTime;
    }

    public void setRawAddTime(String rawAddTime) {
        this.rawAddTime = rawAddTime;
    }

    public String getRawUpdateTime() {
        return rawUpdateTime;
    }

    public void setRawUpdateTime(String rawUpdateTime) {
        this.rawUpdateTime = rawUpdateTime;
    }

}
