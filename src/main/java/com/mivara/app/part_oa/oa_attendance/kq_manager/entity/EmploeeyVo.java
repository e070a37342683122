/*
 * Carries one employee's identity, display data, a checked flag and several organisation and count
 * values, with a plain getter and setter for each field. The member list adapter reads empname,
 * imagePath and sex to draw the avatar and name. It is Serializable with no declared
 * serialVersionUID, so adding or renaming fields changes the computed one, and streams written
 * before the change then fail to load.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.io.Serializable;

public class EmploeeyVo implements Serializable {
    private String empid;
    private String empname;
    private String sex;
    private String imagePath;
    private String department;
    /**
     * Selection flag that defaults to false; nothing here ties it to the other fields.
     */
    private boolean checked;
    private String selectOrgId;
    /**
     * An int, so it reads 0 when never set, whereas the String counts below read null.
     */
    private int selectOrgNumber;
    private String newRegistNumber;
    private String publicNumber;
    private String todayRegistNumber;

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSelectOrgId() {
        return selectOrgId;
    }

    public void setSelectOrgId(String selectOrgId) {
        this.selectOrgId = selectOrgId;
    }

    public int getSelectOrgNumber() {
        return selectOrgNumber;
    }

    public void setSelectOrgNumber(int selectOrgNumber) {
        this.selectOrgNumber = selectOrgNumber;
    }

    public String getNewRegistNumber() {
        return newRegistNumber;
    }

    public void setNewRegistNumber(String newRegistNumber) {
        this.newRegistNumber = newRegistNumber;
    }

    public String getPublicNumber() {
        return publicNumber;
    }

    public void setPublicNumber(String publicNumber) {
        this.publicNumber = publicNumber;
    }

    public String getTodayRegistNumber() {
        return todayRegistNumber;
    }

    public void setTodayRegistNumber(String todayRegistNumber) {
        this.todayRegistNumber = todayRegistNumber;
    }
}
