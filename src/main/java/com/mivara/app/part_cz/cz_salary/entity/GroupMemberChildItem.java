/*
 * Holds one selectable OaSalaryOne row: a type value, the salary record and whether the row is
 * checked. The fields are public and mirrored by accessors.
 */
package com.mivara.app.part_cz.cz_salary.entity;

/**
 * 工资组成员列表中一名员工的行；checked 表示已选中。
 */
public class GroupMemberChildItem {
    public int type;
    public OaSalaryOne salaryOne;
    /**
     * False by default, so rows start unselected.
     */
    public boolean checked;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OaSalaryOne getSalaryOne() {
        return salaryOne;
    }

    public void setSalaryOne(OaSalaryOne salaryOne) {
        this.salaryOne = salaryOne;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
