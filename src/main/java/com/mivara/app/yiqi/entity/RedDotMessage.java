/*
 * Groups home-page reminder data: a count, a check flag, a list of employees and a list of
 * business ids.
 */
package com.mivara.app.yiqi.entity;

import com.mivara.app.yiqi.table.EmployeeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 首页消息提醒
 */
public class RedDotMessage {

    /**
     * The count is held as a String and is null until set, so callers parse it before doing
     * arithmetic.
     */
    private String redDotSize;
    /**
     * Defaults to false until set.
     */
    private boolean to_check;
    private List<EmployeeInfo> employee;
    /**
     * Declared as ArrayList, so the setter takes only an ArrayList, unlike employee, which takes
     * any List.
     */
    private ArrayList<String> businessIdList;

    public String getRedDotSize() {
        return redDotSize;
    }

    public void setRedDotSize(String redDotSize) {
        this.redDotSize = redDotSize;
    }

    public boolean isTo_check() {
        return to_check;
    }

    public void setTo_check(boolean to_check) {
        this.to_check = to_check;
    }

    public List<EmployeeInfo> getEmployee() {
        return employee;
    }

    public void setEmployee(List<EmployeeInfo> employee) {
        this.employee = employee;
    }

    public ArrayList<String> getBusinessIdList() {
        return businessIdList;
    }

    public void setBusinessIdList(ArrayList<String> businessIdList) {
        this.businessIdList = businessIdList;
    }
}
