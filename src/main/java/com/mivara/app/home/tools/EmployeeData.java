/*
 * Three String fields with plain getters and setters and no checks, each null until set.
 * Serializable, so an instance can be put in a Bundle or an Intent extra.
 */
package com.mivara.app.home.tools;

import java.io.Serializable;

/**
 * 奖票消息中的员工：姓名和头像路径
 */
public class EmployeeData implements Serializable {

    /**
     * The id is kept as text, not as a number.
     */
    private String employeeid;

    private String employeename;

    private String imagepath;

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
}
