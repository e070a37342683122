/*
 * Mutable holder for one ticket message. It has three int settings that default to 1, several
 * strings that start as null, and two EmployeeData references. Setters store values exactly as
 * given without range or null checks, so callers that rely on particular codes or non-null values
 * must enforce them themselves.
 */
package com.mivara.app.home.tools;

public class TicketMessageBean {
    /**
     * The defaults of 1 here and in quantityRule and confirmWay mean a fresh instance reports 1,
     * never 0, for these fields until a setter stores another value.
     */
    private int activityType = 1;//活动类型

    private String activityTitle;//活动标题

    private String ticketTitle;//计划标题

    /**
     * Kept as a String rather than a number, so it can hold null or non-numeric text; any caller
     * that parses it must handle both.
     */
    private String singleQuantity;//单次数量

    private int  quantityRule = 1; //数量规则

    private int  confirmWay = 1; //计划确认方式

    /**
     * No default; it stays null until setRecordId is called.
     */
    private String  recordId;

    /**
     * This field and employee are independent references; setting one leaves the other unchanged,
     * and each getter returns the stored object itself.
     */
    private EmployeeData operateEmployee; //操作的员工

    private EmployeeData employee;

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getTicketTitle() {
        return ticketTitle;
    }

    public void setTicketTitle(String ticketTitle) {
        this.ticketTitle = ticketTitle;
    }

    public String getSingleQuantity() {
        return singleQuantity;
    }

    public void setSingleQuantity(String singleQuantity) {
        this.singleQuantity = singleQuantity;
    }

    public int getQuantityRule() {
        return quantityRule;
    }

    public void setQuantityRule(int quantityRule) {
        this.quantityRule = quantityRule;
    }

    public int getConfirmWay() {
        return confirmWay;
    }

    public void setConfirmWay(int confirmWay) {
        this.confirmWay = confirmWay;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public EmployeeData getOperateEmployee() {
        return operateEmployee;
    }

    public void setOperateEmployee(EmployeeData operateEmployee) {
        this.operateEmployee = operateEmployee;
    }

    public EmployeeData getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeData employee) {
        this.employee = employee;
    }
}
