/*
 * Flat row describing one employee against one target power: the person's id, name, job number,
 * sex, duties, department and enterprise, the power's id, name and type, four int bounds, a power
 * remark, the auditor's name and id, a creation date, a hidname string and an image path. Every
 * field is stored and returned as is. Nothing is validated, and no field is derived from another.
 * The accessors do not follow the declaration order.
 */
package com.mivara.app.yiqi.entity;

public class ListJK {
    private String jobnumber;
    private String creatdate;
    private String hidname;
    private String targetpowerid;
    private String targetpowername;
    /**
     * Uses camel case, unlike targetpowerid and targetpowername. Any name-based binding must match
     * each property's exact casing.
     */
    private String targetPowerType;
    private String employeeid;
    private String employeename;
    private String enterpriseid;
    private String dutiesno;
    private String dutiesname;
    private String sex;
    private String departmentname;
    private String departmentid;
    private String imagePath;
    /**
     * The four bounds are ints defaulting to 0, so an unset range reads as 0 and 0. No code here
     * ties the a and b values together or enforces the lower limits named in the trailing
     * comments. For example, setting jfmaxa to 10 and jfmaxb to 3 is accepted unchanged.
     */
    private int jfmaxa;//分值范围5至
    private int jfmaxb;//分值范围5至
    private int kfmaxa;//分值范围1至
    private int kfmaxb;//分值范围1至

    /**
     * Stored as free text with no link to targetpowerid.
     */
    private String powerremark;//若权限说明一样

    /**
     * The auditor name and auditorid are set separately, and nothing keeps the pair consistent.
     */
    private String auditor;
    private String auditorid;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTargetpowerid() {
        return targetpowerid;
    }

    public void setTargetpowerid(String targetpowerid) {
        this.targetpowerid = targetpowerid;
    }

    public String getTargetpowername() {
        return targetpowername;
    }

    public void setTargetpowername(String targetpowername) {
        this.targetpowername = targetpowername;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getAuditor() {
        return auditor;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public String getAuditorid() {
        return auditorid;
    }

    public void setAuditorid(String auditorid) {
        this.auditorid = auditorid;
    }

    public int getKfmaxa() {
        return kfmaxa;
    }

    public void setKfmaxa(int kfmaxa) {
        this.kfmaxa = kfmaxa;
    }

    public int getKfmaxb() {
        return kfmaxb;
    }

    public void setKfmaxb(int kfmaxb) {
        this.kfmaxb = kfmaxb;
    }

    public int getJfmaxa() {
        return jfmaxa;
    }

    public void setJfmaxa(int jfmaxa) {
        this.jfmaxa = jfmaxa;
    }

    public int getJfmaxb() {
        return jfmaxb;
    }

    public void setJfmaxb(int jfmaxb) {
        this.jfmaxb = jfmaxb;
    }

    public String getPowerremark() {
        return powerremark;
    }

    public void setPowerremark(String powerremark) {
        this.powerremark = powerremark;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }


    public String getDutiesno() {
        return dutiesno;
    }

    public void setDutiesno(String dutiesno) {
        this.dutiesno = dutiesno;
    }

    public String getDutiesname() {
        return dutiesname;
    }

    public void setDutiesname(String dutiesname) {
        this.dutiesname = dutiesname;
    }


    public String getDepartmentid() {
        return departmentid;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public String getCreatdate() {
        return creatdate;
    }

    public void setCreatdate(String creatdate) {
        this.creatdate = creatdate;
    }

    public String getHidname() {
        return hidname;
    }

    public void setHidname(String hidname) {
        this.hidname = hidname;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    /**
     * Path string only. No file is opened or checked.
     */
    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getTargetPowerType() {
        return targetPowerType;
    }

    public void setTargetPowerType(String targetPowerType) {
        this.targetPowerType = targetPowerType;
    }
}
