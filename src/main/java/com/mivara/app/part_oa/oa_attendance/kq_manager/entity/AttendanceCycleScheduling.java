/*
 * Carries the settings for one employee's rotating schedule: the cycle length, the shifts picked
 * for the rotation, the shifts already set, and the date the rotation starts. It is Serializable
 * so it can be passed on in serialized form. Its two lists are ArrayList, which serializes, but
 * each Shift they hold must be Serializable as well, or writing this object fails.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class AttendanceCycleScheduling implements Serializable {
    private String empId;//人员id
    /**
     * The day count is a String, so it must be parsed before use as a number, and a null or
     * non-numeric value has to be handled by the caller.
     */
    private String cycle;//循环周期（天）
    /**
     * Despite the name, this list holds Shift objects, not bare ids.
     */
    private ArrayList<Shift> selectedShiftIds;//选中班次
    private ArrayList<Shift> haveSetShifts;//已设置的班次
    private String startDate;//开始日期

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public ArrayList<Shift> getSelectedShiftIds() {
        return selectedShiftIds;
    }

    public void setSelectedShiftIds(ArrayList<Shift> selectedShiftIds) {
        this.selectedShiftIds = selectedShiftIds;
    }

    public ArrayList<Shift> getHaveSetShifts() {
        return haveSetShifts;
    }

    public void setHaveSetShifts(ArrayList<Shift> haveSetShifts) {
        this.haveSetShifts = haveSetShifts;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
