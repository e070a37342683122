/*
 * Holds wage-related values for one record as plain fields, with getters and setters as the only
 * way in and out. Figures are spread across boxed Float fields, String fields and four lists of
 * OaSalarySon entries, so a similar kind of value may arrive as a number or as text. Nothing is
 * computed or checked here; totals, conversions and null handling are left to whoever fills or
 * reads the bean.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.util.List;

public class EmployeWageModle {
    private String               czmonth;
    private String               sex;
    /**
     * Float fields are boxed, so they are null until set; assigning one to a float or doing
     * arithmetic on it while it is null throws NullPointerException during unboxing.
     */
    private Float                chuday;
    /**
     * salary, subsidy and yingday are Strings while fields such as chaoe are Float. Combining them
     * in arithmetic needs Float.parseFloat, which throws NumberFormatException on empty or
     * non-numeric text and NullPointerException on null.
     */
    private String               salary;
    private String               departname;
    private Float                chaoe;
    private Float                yingkoukq;
    private String               imagepath;
    private String               employeename;
    private String               salaryfa;
    private Float                jixiao;
    private Float                kuaile;
    private String               subsidy;
    private String               checkdate;
    private Float                attendanceBonus;
    private Float                totalBaseSalary;
    private Float                kaohe;
    /**
     * baodi is a Float and outbaodi a String; they are separate fields, and nothing here keeps
     * them consistent.
     */
    private Float baodi;
    private String  outbaodi;
    /**
     * The four OaSalarySon lists are null until set and are stored and returned by reference. A
     * missing list therefore differs from an empty one for readers: iterating a null list throws
     * NullPointerException.
     */
    private List<OaSalarySon> jizhun;
    private List<OaSalarySon> yingkou;
    private List<OaSalarySon> fuli;
    private List<OaSalarySon> baodiarr;

    private String yingday;

    public String getErrorremark() {
        return errorremark;
    }

    public void setErrorremark(String errorremark) {
        this.errorremark = errorremark;
    }

    private String errorremark;

    private String                isfa;

    public String getIsfa() {
        return isfa;
    }

    public void setIsfa(String isfa) {
        this.isfa = isfa;
    }

    public List<OaSalarySon> getYingkou() {
        return yingkou;
    }

    public void setYingkou(List<OaSalarySon> yingkou) {
        this.yingkou = yingkou;
    }

    public List<OaSalarySon> getFuli() {
        return fuli;
    }

    public void setFuli(List<OaSalarySon> fuli) {
        this.fuli = fuli;
    }

    public String getCzmonth() {
        return czmonth;
    }

    public void setCzmonth(String czmonth) {
        this.czmonth = czmonth;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Float getChuday() {
        return chuday;
    }

    public void setChuday(Float chuday) {
        this.chuday = chuday;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getYingday() {
        return yingday;
    }

    public void setYingday(String yingday) {
        this.yingday = yingday;
    }

    public String getDepartname() {
        return departname;
    }

    public void setDepartname(String departname) {
        this.departname = departname;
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

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getSalaryfa() {
        return salaryfa;
    }

    public void setSalaryfa(String salaryfa) {
        this.salaryfa = salaryfa;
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

    public List<OaSalarySon> getJizhun() {
        return jizhun;
    }

    public void setJizhun(List<OaSalarySon> jizhun) {
        this.jizhun = jizhun;
    }

    /**
     * Prints only czmonth through fuli. subsidy, checkdate, attendanceBonus, totalBaseSalary,
     * kaohe, baodi, outbaodi, baodiarr, errorremark and isfa do not appear, so a logged instance
     * does not show them.
     */
    @Override
    public String toString() {
        // Null Float and list fields print as null without quotes, and each list prints through
        // its own toString, which shows each OaSalarySon through that class's toString.
        return "EmployeWageModle{" +
                "czmonth='" + czmonth + '\'' +
                ", sex='" + sex + '\'' +
                ", chuday=" + chuday +
                ", salary='" + salary + '\'' +
                ", yingday='" + yingday + '\'' +
                ", departname='" + departname + '\'' +
                ", chaoe=" + chaoe +
                ", yingkoukq=" + yingkoukq +
                ", imagepath='" + imagepath + '\'' +
                ", employeename='" + employeename + '\'' +
                ", salaryfa='" + salaryfa + '\'' +
                ", jixiao=" + jixiao +
                ", kuaile=" + kuaile +
                ", jizhun=" + jizhun +
                ", yingkou=" + yingkou +
                ", fuli=" + fuli +

                '}';
    }

    /**
     * Returns the boxed value, which may be null; compare two such values with equals or after
     * unboxing, since == on two Float objects compares references.
     */
    public Float getBaodi() {
        return baodi;
    }

    public void setBaodi(Float baodi) {
        this.baodi = baodi;
    }

    public List<OaSalarySon> getBaodiarr() {
        return baodiarr;
    }

    public void setBaodiarr(List<OaSalarySon> baodiarr) {
        this.baodiarr = baodiarr;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public String getCheckdate() {
        return checkdate;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public Float getAttendanceBonus() {
        return attendanceBonus;
    }

    public void setAttendanceBonus(Float attendanceBonus) {
        this.attendanceBonus = attendanceBonus;
    }

    public Float getTotalBaseSalary() {
        return totalBaseSalary;
    }

    public void setTotalBaseSalary(Float totalBaseSalary) {
        this.totalBaseSalary = totalBaseSalary;
    }

    public Float getKaohe() {
        return kaohe;
    }

    public void setKaohe(Float kaohe) {
        this.kaohe = kaohe;
    }

    public String getOutbaodi() {
        return outbaodi;
    }

    public void setOutbaodi(String outbaodi) {
        this.outbaodi = outbaodi;
    }
}
