/*
 * Holds one row of the list that CheckModle carries, as 34 fields, each with a getter and a
 * setter, plus a toString. Text is kept in Strings, while nine fields are boxed Float and one is a
 * boxed Integer. Every field therefore starts as null until set. Nothing is validated or computed
 * here; setters store whatever they receive.
 */
package com.mivara.app.part_cz.cz_salary.entity;

public class CheckListModle {

    /**
     * Strings are stored exactly as received, with no parsing or trimming, and parsing a null one
     * later throws.
     */
    private String orgid;
    private String empid;
    private String checkdate;
    private String czbaodi;
    private String czsum;
    private String hdbai;
    private String bzbai;
    private String salary;
    private String outbaodi;
    /**
     * ischeck and isfa are Strings, not booleans, so any test on them is a String comparison, in
     * which null and unmatched text both fall through.
     */
    private String ischeck;
    private String subsidy;
    private String isfa;
    private String errorremark;
    private String yingday;
    private String qingday;
    /**
     * The only Integer field; when it is null, unboxing it into an int throws
     * NullPointerException.
     */
    private Integer cztarget;
    /**
     * The Float fields from here on, with salaryid and departid as Strings among them, are boxed.
     * Null means unset, and unboxing null throws. Comparing two getter results with == compares
     * objects rather than values, so use equals or floatValue.
     */
    private Float chuday;
    private Float salarysum; //基本工资
    private Float allowance;//考勤赔款
    private Float yingkoukq; //应扣款(考勤)
    private Float jixiao;
    private Float chaoe;
    private String salaryid;
    private Float kaohe;
    private Float yingkoukx;
    private Float kuaile;
    private String departid;
    /**
     * Seven more String fields declared on one line, each still with its own getter and setter
     * below.
     */
    private String imgpath,sex,empname,department,dutiesname,salaryname,replaceBzbai;

    /**
     * The accessors below do no copying or checks, so a getter returns exactly what the last
     * setter stored, or null.
     */
    public String getReplaceBzbai() {
        return replaceBzbai;
    }

    public void setReplaceBzbai(String replaceBzbai) {
        this.replaceBzbai = replaceBzbai;
    }

    public String getSalaryname() {
        return salaryname;
    }

    public void setSalaryname(String salaryname) {
        this.salaryname = salaryname;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getCheckdate() {
        return checkdate;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public String getCzbaodi() {
        return czbaodi;
    }

    public void setCzbaodi(String czbaodi) {
        this.czbaodi = czbaodi;
    }

    public String getCzsum() {
        return czsum;
    }

    public void setCzsum(String czsum) {
        this.czsum = czsum;
    }

    public String getHdbai() {
        return hdbai;
    }

    public void setHdbai(String hdbai) {
        this.hdbai = hdbai;
    }

    public String getBzbai() {
        return bzbai;
    }

    public void setBzbai(String bzbai) {
        this.bzbai = bzbai;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getOutbaodi() {
        return outbaodi;
    }

    public void setOutbaodi(String outbaodi) {
        this.outbaodi = outbaodi;
    }

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(String subsidy) {
        this.subsidy = subsidy;
    }

    public String getIsfa() {
        return isfa;
    }

    public void setIsfa(String isfa) {
        this.isfa = isfa;
    }

    public String getErrorremark() {
        return errorremark;
    }

    public void setErrorremark(String errorremark) {
        this.errorremark = errorremark;
    }

    public String getYingday() {
        return yingday;
    }

    public void setYingday(String yingday) {
        this.yingday = yingday;
    }

    public String getQingday() {
        return qingday;
    }

    public void setQingday(String qingday) {
        this.qingday = qingday;
    }

    public Integer getCztarget() {
        return cztarget;
    }

    public void setCztarget(Integer cztarget) {
        this.cztarget = cztarget;
    }

    /**
     * chuday is a Float while yingday and qingday are Strings, so arithmetic across them needs the
     * Strings parsed first.
     */
    public Float getChuday() {
        return chuday;
    }

    public void setChuday(Float chuday) {
        this.chuday = chuday;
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

    public Float getYingkoukq() {
        return yingkoukq;
    }

    public void setYingkoukq(Float yingkoukq) {
        this.yingkoukq = yingkoukq;
    }

    public Float getJixiao() {
        return jixiao;
    }

    public void setJixiao(Float jixiao) {
        this.jixiao = jixiao;
    }

    public Float getChaoe() {
        return chaoe;
    }

    public void setChaoe(Float chaoe) {
        this.chaoe = chaoe;
    }

    public String getSalaryid() {
        return salaryid;
    }

    public void setSalaryid(String salaryid) {
        this.salaryid = salaryid;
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

    public Float getKuaile() {
        return kuaile;
    }

    public void setKuaile(Float kuaile) {
        this.kuaile = kuaile;
    }

    public String getDepartid() {
        return departid;
    }

    public void setDepartid(String departid) {
        this.departid = departid;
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

    /**
     * Prints fields in declaration order, with String values in single quotes and numeric ones
     * bare; a null field prints as null either way, e.g. salarysum=null or empid='null'.
     */
    @Override
    public String toString() {
        return "CheckListModle{" +
                "orgid='" + orgid + '\'' +
                ", empid='" + empid + '\'' +
                ", checkdate='" + checkdate + '\'' +
                ", czbaodi='" + czbaodi + '\'' +
                ", czsum='" + czsum + '\'' +
                ", hdbai='" + hdbai + '\'' +
                ", bzbai='" + bzbai + '\'' +
                ", salary='" + salary + '\'' +
                ", outbaodi='" + outbaodi + '\'' +
                ", ischeck='" + ischeck + '\'' +
                ", subsidy='" + subsidy + '\'' +
                ", isfa='" + isfa + '\'' +
                ", errorremark='" + errorremark + '\'' +
                ", yingday='" + yingday + '\'' +
                ", qingday='" + qingday + '\'' +
                ", cztarget=" + cztarget +
                ", chuday=" + chuday +
                ", salarysum=" + salarysum +
                ", allowance=" + allowance +
                ", yingkoukq=" + yingkoukq +
                ", jixiao=" + jixiao +
                ", chaoe=" + chaoe +
                ", salaryid='" + salaryid + '\'' +
                ", kaohe=" + kaohe +
                ", yingkoukx=" + yingkoukx +
                ", kuaile=" + kuaile +
                ", departid='" + departid + '\'' +
                ", imgpath='" + imgpath + '\'' +
                ", sex='" + sex + '\'' +
                ", empname='" + empname + '\'' +
                ", department='" + department + '\'' +
                ", dutiesname='" + dutiesname + '\'' +
                '}';
    }
}
