/*
 * Serializable bean with nineteen String fields and a getter and a setter for each. The class does
 * not separate query values from result values, and any field may be null. No field is parsed or
 * checked, so rules such as starttime coming before endtime, or a valid quarter, must be kept by
 * whoever fills it.
 */
package com.mivara.app.part_cz.cz_audit.entity;

import java.io.Serializable;

/**
 * 产值排名查询条件与排名结果的一行
 */
public class ProductionRank implements Serializable {
    private String empid;
    private String employeename;
    private String orgid;
    private String department;
    private String month;
    private String year;
    /**
     * The quarter is free text with no range check.
     */
    private String quarter;
    /**
     * Start and end times are plain text; neither a format nor an order between them is enforced.
     */
    private String starttime;
    private String endtime;
    private String jktypename;
    /**
     * The page number is held as text, for example "1", and has no default.
     */
    private String page;
    /**
     * Held as text, so sorting rows by it as strings puts "10" before "2"; parse it first to order
     * rows by number.
     */
    private String rownum;//名次
    /**
     * Both score fields are text, so summing them needs parsing, and a null or non-numeric value
     * fails at parse time.
     */
    private String czSocre;//产值
    private String czSocrezf;//产值合计
    private String evename;//事件名称
    private String remark;
    private String operperson;//审核人
    /**
     * The review time is text, kept apart from creattime; neither value is parsed.
     */
    private String opertime;//审核时间
    /**
     * Spelled creattime, and the getter and setter use the same spelling.
     */
    private String creattime;

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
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

    public String getQuarter() {
        return quarter;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getJktypename() {
        return jktypename;
    }

    public void setJktypename(String jktypename) {
        this.jktypename = jktypename;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getCzSocre() {
        return czSocre;
    }

    public void setCzSocre(String czSocre) {
        this.czSocre = czSocre;
    }

    public String getCzSocrezf() {
        return czSocrezf;
    }

    public void setCzSocrezf(String czSocrezf) {
        this.czSocrezf = czSocrezf;
    }

    public String getEvename() {
        return evename;
    }

    public void setEvename(String evename) {
        this.evename = evename;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOperperson() {
        return operperson;
    }

    public void setOperperson(String operperson) {
        this.operperson = operperson;
    }

    public String getOpertime() {
        return opertime;
    }

    public void setOpertime(String opertime) {
        this.opertime = opertime;
    }

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }
}
