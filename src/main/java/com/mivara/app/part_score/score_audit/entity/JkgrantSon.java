/*
 * Mutable, Serializable record for one child entry, the element type of JkGrantNew's grantList.
 * All 29 fields are Strings with plain getters and setters that store and return values unchanged,
 * so every unset field reads null and numeric-looking values such as numa, numb, scorea and scoreb
 * must be parsed by the caller.
 */
package com.mivara.app.part_score.score_audit.entity;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID the runtime derives one from the class shape, so changing
 * fields or methods here also breaks deserialization of any saved JkGrantNew whose grantList holds
 * these entries.
 */
public class JkgrantSon implements Serializable {
    private String auditid;
    private String bohuireason;
    /**
     * chao and chaotype are independent Strings; neither is derived from the other.
     */
    private String chao;
    private String chaotype;
    private String checkstatus;
    private String empid;
    /**
     * employeename and empname are separate fields, as are empid, userid and jkpersonid; setting
     * one does not fill the others.
     */
    private String employeename;
    private String empname;
    private String grantid;
    private String imgurl;
    /**
     * isorno and isprint hold text, not booleans; compare them with equals, since == tests
     * identity and may be false for equal text.
     */
    private String isorno;
    private String isprint;
    private String jdtypeid;
    private String jkpersonid;
    private String jkxjiantype;
    /**
     * numa and numb are Strings here but ints in JkGrantNew; for example Integer.parseInt("2")
     * yields 2, while a null, blank or non-numeric value throws NumberFormatException, so check
     * before converting.
     */
    private String numa;
    private String numb;
    private String operatorid;
    private String operatorname;
    /**
     * opertime is a plain String; no parsing or ordering happens here.
     */
    private String opertime;
    /**
     * remark and remarks are distinct fields; neither accessor touches the other.
     */
    private String remark;
    private String remarks;
    /**
     * scorea and scoreb are Strings too, so summing them needs parsing first; adding the Strings
     * directly concatenates, turning "1" and "2" into "12" instead of 3.
     */
    private String scorea;
    private String scoreb;
    private String sex;
    private String status;
    private String userid;
    private String username;
    /**
     * type belongs to this class alone; JkGrantNew has grantType instead, and no code here links
     * the two.
     */
    private String type;

    public String getAuditid() {
        return auditid;
    }

    public void setAuditid(String auditid) {
        this.auditid = auditid;
    }

    public String getBohuireason() {
        return bohuireason;
    }

    public void setBohuireason(String bohuireason) {
        this.bohuireason = bohuireason;
    }

    public String getChao() {
        return chao;
    }

    public void setChao(String chao) {
        this.chao = chao;
    }

    public String getChaotype() {
        return chaotype;
    }

    public void setChaotype(String chaotype) {
        this.chaotype = chaotype;
    }

    public String getCheckstatus() {
        return checkstatus;
    }

    public void setCheckstatus(String checkstatus) {
        this.checkstatus = checkstatus;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getGrantid() {
        return grantid;
    }

    public void setGrantid(String grantid) {
        this.grantid = grantid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getIsorno() {
        return isorno;
    }

    public void setIsorno(String isorno) {
        this.isorno = isorno;
    }

    public String getIsprint() {
        return isprint;
    }

    public void setIsprint(String isprint) {
        this.isprint = isprint;
    }

    public String getJdtypeid() {
        return jdtypeid;
    }

    public void setJdtypeid(String jdtypeid) {
        this.jdtypeid = jdtypeid;
    }

    public String getJkpersonid() {
        return jkpersonid;
    }

    public void setJkpersonid(String jkpersonid) {
        this.jkpersonid = jkpersonid;
    }

    public String getJkxjiantype() {
        return jkxjiantype;
    }

    public void setJkxjiantype(String jkxjiantype) {
        this.jkxjiantype = jkxjiantype;
    }

    public String getNuma() {
        return numa;
    }

    public void setNuma(String numa) {
        this.numa = numa;
    }

    public String getNumb() {
        return numb;
    }

    public void setNumb(String numb) {
        this.numb = numb;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public String getOpertime() {
        return opertime;
    }

    public void setOpertime(String opertime) {
        this.opertime = opertime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getScorea() {
        return scorea;
    }

    public void setScorea(String scorea) {
        this.scorea = scorea;
    }

    public String getScoreb() {
        return scoreb;
    }

    public void setScoreb(String scoreb) {
        this.scoreb = scoreb;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
