/*
 * Gathers one person's display data (salary name, kuaile, name, sex, image path, department, error
 * remark) together with four lists of OaSalarySon line items: jizhun, fuli, baodi and yingkou. It
 * has only accessors and toString. Each list is null until its setter runs, and setters keep the
 * caller's list without copying it.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.util.ArrayList;

public class RelaxPersonDetailModle {

    private String salaryname;
    private String kuaile;
    private String employeename;
    private String sex;
    private String imagepath;
    private String departname;
    private String errorremark;
    /**
     * Because OaSalarySon equality compares only sonname, values and sontype, ArrayList.contains,
     * indexOf and remove on these lists match any item with those three fields equal, whatever its
     * empid or salaryid.
     */
    private ArrayList<OaSalarySon> jizhun;
    private ArrayList<OaSalarySon> fuli;
    private ArrayList<OaSalarySon> baodi;
    private ArrayList<OaSalarySon> yingkou;

    public String getSalaryname() {
        return salaryname;
    }

    public void setSalaryname(String salaryname) {
        this.salaryname = salaryname;
    }

    public String getKuaile() {
        return kuaile;
    }

    public void setKuaile(String kuaile) {
        this.kuaile = kuaile;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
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

    public String getDepartname() {
        return departname;
    }

    public void setDepartname(String departname) {
        this.departname = departname;
    }

    public String getErrorremark() {
        return errorremark;
    }

    public void setErrorremark(String errorremark) {
        this.errorremark = errorremark;
    }

    public ArrayList<OaSalarySon> getJizhun() {
        return jizhun;
    }

    public void setJizhun(ArrayList<OaSalarySon> jizhun) {
        this.jizhun = jizhun;
    }

    public ArrayList<OaSalarySon> getFuli() {
        return fuli;
    }

    public void setFuli(ArrayList<OaSalarySon> fuli) {
        this.fuli = fuli;
    }

    public ArrayList<OaSalarySon> getBaodi() {
        return baodi;
    }

    public void setBaodi(ArrayList<OaSalarySon> baodi) {
        this.baodi = baodi;
    }

    public ArrayList<OaSalarySon> getYingkou() {
        return yingkou;
    }

    public void setYingkou(ArrayList<OaSalarySon> yingkou) {
        this.yingkou = yingkou;
    }

    @Override
    public String toString() {
        // Each list prints through ArrayList.toString, which calls OaSalarySon.toString per item.
        // salaryname is not included, and kuaile is printed without quotes.
        return "RelaxPersonDetailModle{" +
                "employeename='" + employeename + '\'' +
                ", sex='" + sex + '\'' +
                ", imagepath='" + imagepath + '\'' +
                ", departname='" + departname + '\'' +
                ", errorremark='" + errorremark + '\'' +
                ", jizhun=" + jizhun +
                ", fuli=" + fuli +
                ", baodi=" + baodi +
                ", yingkou=" + yingkou +
                ", kuaile=" + kuaile +
                '}';
    }
}
