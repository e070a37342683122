/*
 * Plain mutable record of one person's wage settings: organisation, department and duty names, the
 * person's name, sex and image path, salary amounts, and day counts. It has no logic beyond
 * getters and setters. It has no equals or hashCode, so instances compare by identity. Amounts are
 * boxed Float fields that start as null, while the month and ratio values are held as Strings.
 */
package com.mivara.app.part_cz.cz_salary.entity;

public class PersonWageSetModle {

    private String orgid;
    /**
     * monthday and monthhour are Strings, not numbers, so a caller that calculates with them must
     * parse them first.
     */
    private String monthday;
    private String monthhour;
    /**
     * The five amount fields salarysum through salaryjixiao are boxed Float and null until set.
     * Auto-unboxing one of them before it is set throws NullPointerException. This differs from
     * WageDetail, whose salarybaodi, salaryguding and salaryjixiao start at 0f.
     */
    private Float salarysum;
    private Float allowance;
    private Float salarybaodi;
    private Float salaryguding;
    private Float salaryjixiao;
    private String salaryid;
    private String onetype;
    private String imgpath;
    private String sex;
    private String empname;
    /**
     * thingday and sickday are boxed Float as well, so fractional day counts are possible and null
     * means not set.
     */
    private Float thingday;
    private Float sickday;
    private String departid;
    private String department;
    private String dutiesname;
    /**
     * zhanbi is a String with no default, unlike WageDetail, where the field of the same name
     * starts as "0".
     */
    private String zhanbi;
    /**
     * salaryempid is stored separately from salaryid, and the two are set independently.
     */
    private String salaryempid;

    public String getSalaryempid() {
        return salaryempid;
    }

    public void setSalaryempid(String salaryempid) {
        this.salaryempid = salaryempid;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getMonthday() {
        return monthday;
    }

    public void setMonthday(String monthday) {
        this.monthday = monthday;
    }

    public String getMonthhour() {
        return monthhour;
    }

    public void setMonthhour(String monthhour) {
        this.monthhour = monthhour;
    }

    public Float getSalarysum() {
        return salarysum;
    }

    public void setSalarysum(Float salarysum) {
        this.salarysum = salarysum;
    }

    public Float getAllowance() {
        return allowance;
    }

    public void setAllowance(Float allowance) {
        this.allowance = allowance;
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

    public String getSalaryid() {
        return salaryid;
    }

    public void setSalaryid(String salaryid) {
        this.salaryid = salaryid;
    }

    public String getOnetype() {
        return onetype;
    }

    public void setOnetype(String onetype) {
        this.onetype = onetype;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public Float getThingday() {
        return thingday;
    }

    public void setThingday(Float thingday) {
        this.thingday = thingday;
    }

    public Float getSickday() {
        return sickday;
    }

    public void setSickday(Float sickday) {
        this.sickday = sickday;
    }

    public String getDepartid() {
        return departid;
    }

    public void setDepartid(String departid) {
        this.departid = departid;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDutiesname() {
        return dutiesname;
    }

    public void setDutiesname(String dutiesname) {
        this.dutiesname = dutiesname;
    }

    public String getZhanbi() {
        return zhanbi;
    }

    public void setZhanbi(String zhanbi) {
        this.zhanbi = zhanbi;
    }

}
