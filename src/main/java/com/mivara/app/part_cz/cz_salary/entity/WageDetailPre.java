/*
 * Holds an employee id string and a date string, both package-visible, set and read through plain
 * getters and setters with no checks.
 */
package com.mivara.app.part_cz.cz_salary.entity;

public class WageDetailPre {
    String salaryempid;
    String checkdate;


    public String getSalaryempid() {
        return salaryempid;
    }

    public void setSalaryempid(String salaryempid) {
        this.salaryempid = salaryempid;
    }

    public String getCheckdate() {
        return checkdate;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }
}
