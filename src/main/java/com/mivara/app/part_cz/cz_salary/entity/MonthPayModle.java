/*
 * Describes one row of monthly pay detail as a flat bean with no logic. Its fields use four
 * storage kinds: String amounts and flags that callers must parse, boxed Float fields that may be
 * null, primitive float fields that read 0.0 when never set, and Object fields whose runtime type
 * depends only on whoever sets them.
 */
package com.mivara.app.part_cz.cz_salary.entity;

/**
 * 月明细子属性
 *
 */
public class MonthPayModle {
    private String orgid;
    private String empid;
    private String checkdate;
    private String czbaodi;
    private String czsum;
    private String hdbai;
    private String bzbai;
    private String salary;
    private String salaryfa;
    private String outbaodi;
    private String ischeck;
    private String subsidy;
    private String isfa;
    private String errorremark;
    private String yingday;
    /**
     * qingday and chuday are boxed, so unlike the neighbouring float fields they can be null.
     */
    private Float qingday;
    /**
     * Kept as a float here, while OaSalaryOne keeps a field of the same name as a String, so
     * copying between the two needs Float.parseFloat or String.valueOf.
     */
    private float cztarget;//目标
    private Float chuday;
    /**
     * float has a 24-bit significand, so whole numbers above 16,777,216 and many decimal amounts
     * are not held exactly; for example 0.1f widened to double is 0.10000000149011612, so round
     * before display or comparison.
     */
    private float salarysum;
    private float allowance;
    private float yingkoukq;
    private float jixiao;//绩效
    private float chaoe;//超额
    private String salaryid;
    private float kaohe;//考核奖
    private float yingkoukx;
    private float kuaile;//快乐工作奖
    /**
     * Typed Object, so a caller must check the runtime type before casting; a cast to the wrong
     * type throws ClassCastException.
     */
    private Object departid;
    private String imgpath;

    private String sex;
    private String empname;

    /**
     * MonthModle and OaSalaryOne hold department and salaryname data as String, so moving the
     * value across needs a type check or String.valueOf.
     */
    private Object department;
    private String dutiesname;
    private Object salaryname;

    /**
     * Kept as a String, whereas OaSalaryOne stores a field of the same name as Float, so values
     * moved between them must be parsed, which throws on null or non-numeric text.
     */
    private String salarybaodi;

    public String getSalarybaodi() {
        return salarybaodi;
    }

    public void setSalarybaodi(String salarybaodi) {
        this.salarybaodi = salarybaodi;
    }

    /**
     * jbgongzi, sort and page are declared below this accessor, but field position has no effect
     * on initialisation, so each starts null like the other Object fields.
     */
    public Object getJbgongzi() {
        return jbgongzi;
    }

    public void setJbgongzi(Object jbgongzi) {
        this.jbgongzi = jbgongzi;
    }

    private Object jbgongzi;
    private Object sort;
    private Object page;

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

    public String getSalaryfa() {
        return salaryfa;
    }

    public void setSalaryfa(String salaryfa) {
        this.salaryfa = salaryfa;
    }

    public String getOutbaodi() {
        return outbaodi;
    }

    public void setOutbaodi(String outbaodi) {
        this.outbaodi = outbaodi;
    }

    /**
     * ischeck and isfa are Strings, not booleans, so any flag test must compare their text.
     */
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

    /**
     * Returns the boxed value unchanged; code such as float d = getQingday() unboxes it and throws
     * NullPointerException when it is null, so test for null first.
     */
    public Float getQingday() {
        return qingday;
    }

    public void setQingday(Float qingday) {
        this.qingday = qingday;
    }

    public float getCztarget() {
        return cztarget;
    }

    public void setCztarget(float cztarget) {
        this.cztarget = cztarget;
    }

    public Float getChuday() {
        return chuday;
    }

    public void setChuday(Float chuday) {
        this.chuday = chuday;
    }

    /**
     * Returns 0.0 when never set, since primitive float fields default to zero; that cannot be
     * told apart from a stored zero.
     */
    public float getSalarysum() {
        return salarysum;
    }

    public void setSalarysum(float salarysum) {
        this.salarysum = salarysum;
    }

    public float getAllowance() {
        return allowance;
    }

    public void setAllowance(float allowance) {
        this.allowance = allowance;
    }

    public float getYingkoukq() {
        return yingkoukq;
    }

    public void setYingkoukq(float yingkoukq) {
        this.yingkoukq = yingkoukq;
    }

    public float getJixiao() {
        return jixiao;
    }

    public void setJixiao(float jixiao) {
        this.jixiao = jixiao;
    }

    public float getChaoe() {
        return chaoe;
    }

    public void setChaoe(float chaoe) {
        this.chaoe = chaoe;
    }

    public String getSalaryid() {
        return salaryid;
    }

    public void setSalaryid(String salaryid) {
        this.salaryid = salaryid;
    }

    public float getKaohe() {
        return kaohe;
    }

    public void setKaohe(float kaohe) {
        this.kaohe = kaohe;
    }

    public float getYingkoukx() {
        return yingkoukx;
    }

    public void setYingkoukx(float yingkoukx) {
        this.yingkoukx = yingkoukx;
    }

    public float getKuaile() {
        return kuaile;
    }

    public void setKuaile(float kuaile) {
        this.kuaile = kuaile;
    }

    public Object getDepartid() {
        return departid;
    }

    public void setDepartid(Object departid) {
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

    public Object getDepartment() {
        return department;
    }

    public void setDepartment(Object department) {
        this.department = department;
    }

    public String getDutiesname() {
        return dutiesname;
    }

    public void setDutiesname(String dutiesname) {
        this.dutiesname = dutiesname;
    }

    public Object getSalaryname() {
        return salaryname;
    }

    public void setSalaryname(Object salaryname) {
        this.salaryname = salaryname;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public Object getPage() {
        return page;
    }

    public void setPage(Object page) {
        this.page = page;
    }
}
