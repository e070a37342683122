/*
 * Serializable holder of an employee's id, name, sex, a url string and two flags, so an instance
 * can be put into a Bundle or Intent extra. Every field is a String or a boolean, and both of
 * these serialize as they are.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.entity;

import java.io.Serializable;

public class EmpInfoHolder implements Serializable {
    private String employeeid;
    private String name;
    private String sex;
    private String url;
    /**
     * add and checked are independent booleans, both false until set.
     */
    private boolean add;
    private boolean checked;

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
