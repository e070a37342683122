/*
 * Wraps a list of MonthPayModle rows with a count and two reset strings, all stored as given.
 * count is a String that callers must parse, and nothing here ties it to the list's size.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.util.List;

public class MonthPayListModle {

    private String count;
    private String resetSalary;
    public String getResetSalary() {
        return resetSalary;
    }

    public void setResetSalary(String resetSalary) {
        this.resetSalary = resetSalary;
    }

    public String getResetSalaryFlag() {
        return resetSalaryFlag;
    }

    public void setResetSalaryFlag(String resetSalaryFlag) {
        this.resetSalaryFlag = resetSalaryFlag;
    }

    private String resetSalaryFlag;

    private List<MonthPayModle> list;

    public List<MonthPayModle> getList() {
        return list;
    }

    public void setList(List<MonthPayModle> list) {
        this.list = list;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
