/*
 * Mutable record for one grant entry, carrying audit, event, project, operator, image and status
 * values plus a list of JkgrantSon entries in grantList. Each getter returns the stored value and
 * each setter stores its argument as given, with no validation or copying, so lists handed in or
 * out stay shared with the caller. Most values are Strings left null until set; delflag, numa,
 * numb and redDot are ints that start at 0.
 */
package com.mivara.app.part_score.score_audit.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; changing fields or
 * methods here makes instances serialized earlier fail to deserialize.
 */
public class JkGrantNew implements Serializable {
    private String auditid;
    private String bohuireason;
    private String chaotype;
    private String check;
    private String checkstatus;
    /**
     * creatTime and opertime are plain Strings; nothing here parses or orders them, so their
     * format is whatever the caller stored.
     */
    private String creatTime;
    /**
     * As an int, delflag reads 0 when never set, so an absent value cannot be told apart from an
     * explicit 0; the same holds for numa, numb and redDot.
     */
    private int delflag;
    /**
     * employeename is public while every other field is private, so it can be read or written
     * directly as well as through its accessors; search for both forms before renaming or retyping
     * it.
     */
    public String employeename;
    private String eventid;
    private String eventname;
    private String grantType;
    private String grantid;
    /**
     * imagepath, imgLists and imgurl are independent fields; setting one never updates the others,
     * so callers must keep them consistent themselves.
     */
    private String imagepath;
    /**
     * The getter and setter pass this list by reference, so edits a caller makes through either
     * one also change this object's images.
     */
    private List<String> imgLists;
    private String imgurl;
    /**
     * isCheckSuccess, isorno and isprint are Strings rather than booleans, so compare them with
     * equals; == on Strings tests identity and can be false for equal text.
     */
    private String isCheckSuccess;
    private String isorno;
    private String isprint;
    private String jkpersonid;
    private String jkxjiantype;
    /**
     * numa and numb are ints here but Strings in JkgrantSon, so moving values between the two
     * needs conversion: Integer.parseInt("3") gives 3, while a null or non-numeric string throws
     * NumberFormatException.
     */
    private int numa;
    private int numb;
    private String operatorid;
    private String operatorname;
    private String opertime;
    private String projectId;
    private String projectName;
    private String projectStatus;
    private String projectType;
    private int redDot;
    /**
     * remark and remarks are two separate fields with separate accessors; writing one leaves the
     * other unchanged.
     */
    private String remark;
    private String remarks;
    private String scoretype;
    private String sex;
    private String status;
    private String userid;
    private String username;
    /**
     * grantList is null until set; for Java serialization of this object to succeed, the list
     * instance itself must be serializable, as ArrayList is, since the List type does not
     * guarantee it.
     */
    private List<JkgrantSon> grantList;
    /**
     * jdTypenwid and jdtypeid are distinct fields with distinct accessors despite their similar
     * names.
     */
    private String jdTypenwid;
    private String jdtypeid;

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

    public String getChaotype() {
        return chaotype;
    }

    public void setChaotype(String chaotype) {
        this.chaotype = chaotype;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getCheckstatus() {
        return checkstatus;
    }

    public void setCheckstatus(String checkstatus) {
        this.checkstatus = checkstatus;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public int getDelflag() {
        return delflag;
    }

    public void setDelflag(int delflag) {
        this.delflag = delflag;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public String getEventname() {
        return eventname;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public String getGrantid() {
        return grantid;
    }

    public void setGrantid(String grantid) {
        this.grantid = grantid;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public List<String> getImgLists() {
        return imgLists;
    }

    public void setImgLists(List<String> imgLists) {
        this.imgLists = imgLists;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getIsCheckSuccess() {
        return isCheckSuccess;
    }

    public void setIsCheckSuccess(String isCheckSuccess) {
        this.isCheckSuccess = isCheckSuccess;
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

    public int getNuma() {
        return numa;
    }

    public void setNuma(int numa) {
        this.numa = numa;
    }

    public int getNumb() {
        return numb;
    }

    public void setNumb(int numb) {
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

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public int getRedDot() {
        return redDot;
    }

    public void setRedDot(int redDot) {
        this.redDot = redDot;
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

    public String getScoretype() {
        return scoretype;
    }

    public void setScoretype(String scoretype) {
        this.scoretype = scoretype;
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

    public List<JkgrantSon> getGrantList() {
        return grantList;
    }

    public void setGrantList(List<JkgrantSon> grantList) {
        this.grantList = grantList;
    }

    public String getJdTypenwid() {
        return jdTypenwid;
    }

    public void setJdTypenwid(String jdTypenwid) {
        this.jdTypenwid = jdTypenwid;
    }

    public String getJdtypeid() {
        return jdtypeid;
    }

    public void setJdtypeid(String jdtypeid) {
        this.jdtypeid = jdtypeid;
    }
}
