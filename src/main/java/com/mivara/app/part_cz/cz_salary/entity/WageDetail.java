/*
 * Holds one person's wage detail for a checkdate: the user name, two OaSalarySon lists (geren and
 * yingkou), salary ids, and summary figures. Fields are package-private and mostly declared after
 * their accessors. The seven summary fields start at "0" or 0f, so they read as zero, not null,
 * until a setter passes something else.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.util.List;

public class WageDetail {

    /**
     * Package-private fields, so other classes in this package can read and write them directly,
     * bypassing the setters.
     */
    String checkdate;
    String username;

    public String getCheckdate() {
        return checkdate;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSalaryempid() {
        return salaryempid;
    }

    public void setSalaryempid(String salaryempid) {
        this.salaryempid = salaryempid;
    }

    public String getSalaryid() {
        return salaryid;
    }

    public void setSalaryid(String salaryid) {
        this.salaryid = salaryid;
    }

    public List<OaSalarySon> getGeren() {
        return geren;
    }

    public void setGeren(List<OaSalarySon> geren) {
        this.geren = geren;
    }

    public List<OaSalarySon> getYingkou() {
        return yingkou;
    }

    public void setYingkou(List<OaSalarySon> yingkou) {
        this.yingkou = yingkou;
    }

    /**
     * geren and yingkou are null until set. The setters keep the caller's list without copying it,
     * so later changes to that list show up here.
     */
    List<OaSalarySon> geren;
    List<OaSalarySon> yingkou;
    String salaryempid;
    String salaryid;

    public String getZhanbi() {
        return zhanbi;
    }

    public void setZhanbi(String zhanbi) {
        this.zhanbi = zhanbi;
    }

    public String getDuibi() {
        return duibi;
    }

    public void setDuibi(String duibi) {
        this.duibi = duibi;
    }

    public String getCztarget() {
        return cztarget;
    }

    public void setCztarget(String cztarget) {
        this.cztarget = cztarget;
    }

    public String getCzbaodi() {
        return czbaodi;
    }

    public void setCzbaodi(String czbaodi) {
        this.czbaodi = czbaodi;
    }

    public Float getSalarybaodi() {
        return salarybaodi;
    }

    public void setSalarybaodi(Float salarybaodi) {
        this.salarybaodi = salarybaodi;
    }

    public Float getSalaryguding() {
        return salaryguding;
    }

    public void setSalaryguding(Float salaryguding) {
        this.salaryguding = salaryguding;
    }

    public Float getSalaryjixiao() {
        return salaryjixiao;
    }

    public void setSalaryjixiao(Float salaryjixiao) {
        this.salaryjixiao = salaryjixiao;
    }

    /**
     * String defaults of "0" let a caller parse these before any setter runs. Passing null to a
     * setter still clears them.
     */
    String zhanbi = "0";
    String duibi = "0";
    String cztarget = "0";//成长心值
    String czbaodi = "0";//成长心值保底
    /**
     * Boxed Float defaults of 0f make auto-unboxing safe until a setter stores null, after which
     * unboxing throws NullPointerException.
     */
    Float salarybaodi = 0f;//心值保底
    Float salaryguding = 0f;//硬工资
    Float salaryjixiao = 0f;
}
