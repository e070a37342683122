/*
 * Serializable holder that pairs a department name with the OaSalaryOne entries listed under it.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 按部门分组的工资组成员
 */
public class GroupMemberBean implements Serializable {
    private String departmentname;
    private ArrayList<OaSalaryOne> onelist;

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean.
     */
    public ArrayList<OaSalaryOne> getOnelist() {
        return onelist;
    }

    public void setOnelist(ArrayList<OaSalaryOne> onelist) {
        this.onelist = onelist;
    }
}
