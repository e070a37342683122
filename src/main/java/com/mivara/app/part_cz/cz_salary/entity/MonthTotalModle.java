/*
 * Holds monthly totals for one checkdate: an int, an istan string, boxed Float amounts and three
 * lists of OaSalaryOne. Every amount is a Float, so any of them may be null, unlike the primitive
 * float fields of the same names in MonthPayModle that default to 0.0.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.util.List;

/**
 * 绩效结构属性
 *
 */
public class MonthTotalModle {
    /**
     * A primitive int, so it reads 0 when never set and cannot be null, unlike every amount field
     * below.
     */
    private int hechaend;
    private String checkdate;
    private String istan;

    public int getHechaend() {
        return hechaend;
    }

    public void setHechaend(int hechaend) {
        this.hechaend = hechaend;
    }

    public String getIstan() {
        return istan;
    }

    public void setIstan(String istan) {
        this.istan = istan;
    }

    /**
     * Boxed Float: an expression such as getSalary() + getSubsidy() unboxes both and throws
     * NullPointerException if either is null, so substitute 0f first.
     */
    private Float salary;
    private Float subsidy;
    private Float kaohe;//绩效_考核奖
    private Float yingkoukx;
    private Float allowance;
    private Float chuday;
    private Float chaoe;//绩效_超额
    private Float yingkoukq;


    /**
     * Nothing here computes salarysum from the other amounts; the value is stored as set and may
     * differ from their sum.
     */
    private Float salarysum;//绩效总计
    private Float czsum;


    private Float jixiao;
    private Float kuaile;

    /**
     * chaolist, helist and bulist start null and are set separately; each getter returns the
     * stored list reference, so edits through it change this object's list.
     */
    private List<OaSalaryOne> chaolist;

    public String getCheckdate() {
        return checkdate;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public Float getSalary() {
        return salary;
    }

    public void setSalary(Float salary) {
        this.salary = salary;
    }

    public Float getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(Float subsidy) {
        this.subsidy = subsidy;
    }

    public Float getKaohe() {
        return kaohe;
    }

    public void setKaohe(Float kaohe) {
        this.kaohe = kaohe;
    }

    public Float getYingkoukx() {
        return yingkoukx;
    }

    public void setYingkoukx(Float yingkoukx) {
        this.yingkoukx = yingkoukx;
    }

    public Float getAllowance() {
        return allowance;
    }

    public void setAllowance(Float allowance) {
        this.allowance = allowance;
    }

    public Float getChuday() {
        return chuday;
    }

    public void setChuday(Float chuday) {
        this.chuday = chuday;
    }

    public Float getChaoe() {
        return chaoe;
    }

    public void setChaoe(Float chaoe) {
        this.chaoe = chaoe;
    }

    public Float getYingkoukq() {
        return yingkoukq;
    }

    public void setYingkoukq(Float yingkoukq) {
        this.yingkoukq = yingkoukq;
    }

    public Float getSalarysum() {
        return salarysum;
    }

    public void setSalarysum(Float salarysum) {
        this.salarysum = salarysum;
    }

    public Float getCzsum() {
        return czsum;
    }

    public void setCzsum(Float czsum) {
        this.czsum = czsum;
    }

    public Float getJixiao() {
        return jixiao;
    }

    public void setJixiao(Float jixiao) {
        this.jixiao = jixiao;
    }

    public Float getKuaile() {
        return kuaile;
    }

    public void setKuaile(Float kuaile) {
        this.kuaile = kuaile;
    }

    public List<OaSalaryOne> getChaolist() {
        return chaolist;
    }

    public void setChaolist(List<OaSalaryOne> chaolist) {
        this.chaolist = chaolist;
    }

    public List<OaSalaryOne> getHelist() {
        return helist;
    }

    public void setHelist(List<OaSalaryOne> helist) {
        this.helist = helist;
    }

    public List<OaSalaryOne> getBulist() {
        return bulist;
    }

    public void setBulist(List<OaSalaryOne> bulist) {
        this.bulist = bulist;
    }

    private List<OaSalaryOne> helist;
    private List<OaSalaryOne> bulist;
}
