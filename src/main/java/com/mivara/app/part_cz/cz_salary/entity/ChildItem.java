/*
 * Plain mutable holder for one employee row in a selectable list, pairing an EmployeeInfo with
 * display fields and a selection flag. Fields are public and also wrapped by getters and setters,
 * so both routes read and write the same storage.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import com.mivara.app.yiqi.table.EmployeeInfo;

/**
 * 通讯录中一名员工的行；checked 表示已选中。
 */
public class ChildItem {
    public int type;
    public String title;
    public EmployeeInfo emp;
    /**
     * Defaults to false, so a new row starts unselected until setChecked is called.
     */
    public boolean checked;
    public String sex;
    public String imagepath;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public EmployeeInfo getEmp() {
        return emp;
    }

    public void setEmp(EmployeeInfo emp) {
        this.emp = emp;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }
}
