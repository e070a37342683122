/*
 * Holds one participant's employee id, name, sex and image path as Strings with plain accessors;
 * CzProject keeps a list of these in employeeInfos.
 */
package com.mivara.app.part_cz.cz_project.entity;

import java.io.Serializable;

public class EmpInfo implements Serializable {
    private String employeeid;
    private String sex;//"男""女"
    private String employeename;
    private String imagepath;

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    @Override
    public String toString() {
        // Prints sex, employeename and imagepath but not employeeid, so two records that differ
        // only by id print the same text.
        return "EmpInfo{" +
                "sex='" + sex + '\'' +
                ", employeename='" + employeename + '\'' +
                ", imagepath='" + imagepath + '\'' +
                '}';
    }
}
