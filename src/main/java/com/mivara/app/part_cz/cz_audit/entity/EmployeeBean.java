/*
 * Serializable holder for an employee on a production record, with an id and the fields noted
 * below. All of them are Strings with no checks, and each is null until set.
 */
package com.mivara.app.part_cz.cz_audit.entity;

import java.io.Serializable;

/**
 * 产值记录里的员工（姓名、头像、性别）
 */
public class EmployeeBean implements Serializable {
    private String employeeid;
    private String employeename;//姓名
    private String imagepath;//头像
    /**
     * Free text here; no set of allowed values is enforced.
     */
    private String sex;//性别

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
