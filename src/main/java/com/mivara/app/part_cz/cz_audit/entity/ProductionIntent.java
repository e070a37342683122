/*
 * Holds query parameters for production values. All six fields are Strings, including year, month
 * and page, so callers must format numbers themselves, for example page "1". Being Serializable
 * lets it travel as an Intent extra. Nothing here checks that type is "1" or "2".
 */
package com.mivara.app.part_cz.cz_audit.entity;

import java.io.Serializable;

/**
 * 产值查询条件
 */
public class ProductionIntent implements Serializable {
    private String employeeid;
    private String month;
    private String year;
    private String type;//1 个人 2 部门
    private String department;
    /**
     * Null until set; the class gives it no default.
     */
    private String page;

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
