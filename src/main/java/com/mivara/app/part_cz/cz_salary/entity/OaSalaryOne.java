/*
 * Represents one member record, the element type of the OaSalaryOne lists in OaSalaryGroup,
 * MonthTotalModle and GroupMemberItem. It holds identity strings, month day and hour strings,
 * boxed Float amounts and leave counts, and a checked flag. The four-argument constructor fills
 * the identity and picture fields and leaves the rest null or false. Its fields are all Strings,
 * Floats or a boolean, so Java serialization needs no extra work.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.io.Serializable;

/**
 * 组员model
 */
public class OaSalaryOne implements Serializable {

    public String getYuehours() {
        return yuehours;
    }

    public void setYuehours(String yuehours) {
        this.yuehours = yuehours;
    }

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

    /**
     * checked is a primitive boolean, so a new instance is unselected until setChecked(true); it
     * is the only field here that cannot be null.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    /**
     * monthday, monthhour and yuehours are Strings, so numeric comparison needs parsing; compared
     * as text, "9" sorts after "10".
     */
    private String yuehours;
    private String checkdate;
    private String username;
    private String orgid;
    private String monthday;
    private String monthhour;
    /**
     * The Float amounts below can be null; for example getSalarybaodi() + getSalaryguding()
     * unboxes both and throws NullPointerException if either is null.
     */
    private Float salarysum;
    private Float allowance;
    private Float salarybaodi;
    private Float salaryguding;
    private Float salaryjixiao;
    private String salaryid;
    private String onetype;
    private String salaryempid;
    private String salaryname;
    private String imgpath;
    private String sex;
    /**
     * thingday and sickday are boxed as well, so a missing count is null rather than 0.
     */
    private Float thingday;
    private Float sickday;
    private String duibi;
    /**
     * cztarget and czbaodi are Strings here, while MonthPayModle stores cztarget as a float;
     * moving it there needs Float.parseFloat, which throws on null or non-numeric text.
     */
    private String cztarget;
    private String czbaodi;
    /**
     * departid and department are Strings here but Object in MonthPayModle, so copying from there
     * needs a cast or String.valueOf, which turns a null Object into the text "null".
     */
    private String departid;
    private String empname;
    private String department;
    private String dutiesname;
    private boolean checked;//是否选中
    private String zhanbi;

    /**
     * Sets only salaryempid, imgpath, sex and empname, so every Float getter on such an object
     * returns null until its setter runs.
     */
    public OaSalaryOne(String salaryempid, String imgpath, String sex, String empname) {
        this.salaryempid = salaryempid;
        this.imgpath = imgpath;
        this.sex = sex;
        this.empname = empname;
    }

    /**
     * Leaves every String and Float null and checked false; fields must be filled through setters
     * before use.
     */
    public OaSalaryOne() {

    }


    public String getSalaryname() {
        return salaryname;
    }

    public void setSalaryname(String salaryname) {
        this.salaryname = salaryname;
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

    public String getSalaryempid() {
        return salaryempid;
    }

    public void setSalaryempid(String salaryempid) {
        this.salaryempid = salaryempid;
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

    /**
     * Lists most fields, with Strings quoted and Floats and checked unquoted; yuehours, checkdate
     * and username are not included, so output built from it never shows them.
     */
    @Override
    public String toString() {
        return "OaSalaryOne{" +
                ", empname='" + empname + '\''+
                "salaryempid='" + salaryempid + '\'' +
                ", orgid='" + orgid + '\'' +
                ", monthday='" + monthday + '\'' +
                ", monthhour='" + monthhour + '\'' +
                ", salarysum=" + salarysum +
                ", allowance=" + allowance +
                ", salarybaodi=" + salarybaodi +
                ", salaryguding=" + salaryguding +
                ", salaryjixiao=" + salaryjixiao +
                ", salaryid='" + salaryid + '\'' +
                ", onetype='" + onetype + '\'' +
                ", imgpath='" + imgpath + '\'' +
                ", sex='" + sex + '\'' +
                ", thingday=" + thingday +
                ", sickday=" + sickday +
                ", departid='" + departid + '\'' +
                ", department='" + department + '\'' +
                ", dutiesname='" + dutiesname + '\'' +
                ", zhanbi='" + zhanbi + '\'' +
                ", duibi='" + duibi + '\'' +
                ", cztarget='" + cztarget + '\'' +
                ", czbaodi='" + czbaodi + '\'' +
                ", salaryname='" + salaryname + '\'' +
                ", checked=" + checked +
                '}';
    }
}
