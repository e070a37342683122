/*
 * One person's wage row: identity fields (orgid, empid, name, sex, image path, department, duty),
 * the check date, and many wage figures. Most figures are Strings, outbaodi and subsidy are
 * primitive floats, and qingday is a boxed Float. A boolean isChecked records the row's selection
 * and is independent of the String ischeck. The class has only accessors and toString and no
 * equality override, so rows compare by identity.
 */
package com.mivara.app.part_cz.cz_salary.entity;

public class RelaxWagesSonBean {

    private String orgid;
    private String empid;
    private String checkdate;
    /**
     * czbaodi, czsum, hdbai, bzbai and salary are Strings, so any sum or comparison needs parsing
     * first. Float.parseFloat rejects non-numeric text with NumberFormatException and null with
     * NullPointerException.
     */
    private String czbaodi;
    private String czsum;
    private String hdbai;
    private String bzbai;
    private String salary;
    /**
     * outbaodi is a primitive float, so it is never null and defaults to 0f. Code can do
     * arithmetic on it directly, without the null check qingday needs.
     */
    private float outbaodi;
    /**
     * The String ischeck is a separate field from the boolean isChecked. setChecked never changes
     * it, and setIscheck never changes the boolean.
     */
    private String ischeck;
    /**
     * subsidy is primitive too, defaulting to 0f. Its getter returns float, so callers cannot tell
     * an unset value from a real zero.
     */
    private float subsidy;
    private String isfa;
    private String errorremark;
    /**
     * yingday and chuday are Strings while qingday is a boxed Float, so the day counts need
     * different handling before they can be combined.
     */
    private String yingday;
    /**
     * Boxed Float and null until set. Auto-unboxing it, for example in qingday + 1, throws
     * NullPointerException while it is still unset.
     */
    private Float qingday;
    private String cztarget;
    private String chuday;
    /**
     * salarysum and allowance are Strings here, while PersonWageSetModle holds fields of the same
     * names as Float. Copying between the two classes needs a conversion.
     */
    private String salarysum;
    private String allowance;
    private String yingkoukq;
    private String jixiao;
    private String chaoe;
    private String salaryid;
    private String kaohe;
    private String yingkoukx;
    private String kuaile;
    private String departid;
    private String imgpath;
    private String sex;
    private String empname;
    private String department;
    private String dutiesname;
    /**
     * Because the field is named isChecked and its accessors are isChecked and setChecked, the
     * bean property is named checked. It starts false for every new row.
     */
    private boolean isChecked; //用来保存人员的选中状态

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Only the in-memory flag changes. childChkCount on the owning RelaxWagesParentModle is not
     * touched.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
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

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public float getOutbaodi() {
        return outbaodi;
    }

    public void setOutbaodi(float outbaodi) {
        this.outbaodi = outbaodi;
    }

    public float getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(float subsidy) {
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

    public Float getQingday() {
        return qingday;
    }

    public void setQingday(Float qingday) {
        this.qingday = qingday;
    }

    public String getCztarget() {
        return cztarget;
    }

    public void setCztarget(String cztarget) {
        this.cztarget = cztarget;
    }

    public String getChuday() {
        return chuday;
    }

    public void setChuday(String chuday) {
        this.chuday = chuday;
    }

    public String getSalarysum() {
        return salarysum;
    }

    public void setSalarysum(String salarysum) {
        this.salarysum = salarysum;
    }

    public String getAllowance() {
        return allowance;
    }

    public void setAllowance(String allowance) {
        this.allowance = allowance;
    }

    public String getYingkoukq() {
        return yingkoukq;
    }

    public void setYingkoukq(String yingkoukq) {
        this.yingkoukq = yingkoukq;
    }

    public String getJixiao() {
        return jixiao;
    }

    public void setJixiao(String jixiao) {
        this.jixiao = jixiao;
    }

    public String getChaoe() {
        return chaoe;
    }

    public void setChaoe(String chaoe) {
        this.chaoe = chaoe;
    }

    public String getSalaryid() {
        return salaryid;
    }

    public void setSalaryid(String salaryid) {
        this.salaryid = salaryid;
    }

    public String getKaohe() {
        return kaohe;
    }

    public void setKaohe(String kaohe) {
        this.kaohe = kaohe;
    }

    public String getYingkoukx() {
        return yingkoukx;
    }

    public void setYingkoukx(String yingkoukx) {
        this.yingkoukx = yingkoukx;
    }

    public String getKuaile() {
        return kuaile;
    }

    public void setKuaile(String kuaile) {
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

    @Override
    public String toString() {
        // Some values are wrapped in quotes and others are not. The numeric outbaodi is quoted,
        // and isChecked is left out entirely, so the text is for reading and is not meant to be
        // parsed back.
        return "RelaxWagesSonBean{" +
                "orgid='" + orgid + '\'' +
                ", empid='" + empid + '\'' +
                ", checkdate='" + checkdate + '\'' +
                ", czbaodi='" + czbaodi + '\'' +
                ", czsum=" + czsum +
                ", hdbai=" + hdbai +
                ", bzbai=" + bzbai +
                ", salary='" + salary + '\'' +
                ", outbaodi='" + outbaodi + '\'' +
                ", ischeck='" + ischeck + '\'' +
                ", subsidy=" + subsidy +
                ", isfa='" + isfa + '\'' +
                ", errorremark=" + errorremark +
                ", yingday=" + yingday +
                ", qingday=" + qingday +
                ", cztarget=" + cztarget +
                ", chuday=" + chuday +
                ", salarysum=" + salarysum +
                ", allowance=" + allowance +
                ", yingkoukq=" + yingkoukq +
                ", jixiao=" + jixiao +
                ", chaoe=" + chaoe +
                ", salaryid=" + salaryid +
                ", kaohe=" + kaohe +
                ", yingkoukx=" + yingkoukx +
                ", kuaile=" + kuaile +
                ", departid=" + departid +
                ", imgpath='" + imgpath + '\'' +
                ", sex='" + sex + '\'' +
                ", empname='" + empname + '\'' +
                ", department=" + department +
                ", dutiesname=" + dutiesname +
                '}';
    }
}
