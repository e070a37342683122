/*
 * Pairs an id string with a salaryname string through plain getters and setters, with no checks or
 * derived values.
 */
package com.mivara.app.part_cz.cz_salary.entity;

public class MonthModle {
    private String id;
    private String salaryname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSalaryname() {
        return salaryname;
    }

    public void setSalaryname(String salaryname) {
        this.salaryname = salaryname;
    }
}
