/*
 * Flat holder for one apply entry: ids, type and title, paired code, value and text fields for
 * time and reason, audit status, number, time, node and copier fields, the applicant's avatar and
 * name, and a list of image paths. Every field except imglist is a String, so dates, statuses and
 * flags arrive as text and are never parsed or checked here. Getters and setters only read and
 * write fields, and no field has an initializer, so anything unset is null.
 */
package com.mivara.app.part_oa.oa_apply.entity;

import java.util.List;

public class ApplyItemVo {

    private String id;
    private String empid;
    private String type;
    private String title;
    /**
     * timeType, reasonType, their Value fields and the timeTypestr and reasonTypestr fields below
     * are six separate strings; nothing in this class keeps them consistent with each other.
     */
    private String timeType;
    private String reasonType;
    private String timeTypeValue;
    private String reasonTypeValue;
    private String auditStatus;// 审核状态
    private String numb;//申请编号
    /**
     * Held as a String, not a boolean, so callers must compare the text they expect rather than
     * test a flag.
     */
    private String scoreType;//是否累加积分
    /**
     * Kept as raw text; no date parsing or format check happens, so any string, including an empty
     * one, is stored as given.
     */
    private String addtime;//申请时间
    /**
     * check, wait and copier are each a single String, so any list of nodes or people they hold is
     * packed into that text by the caller.
     */
    private String check;// 待审核节点
    private String wait;// 未将处理节点
    private String copier;// 抄送人
    private String imagePath;//头像路径
    private String userName;//员工姓名
    private String timeTypestr;
    private String reasonTypestr;
    private String sex;
    /**
     * funTypestr has no matching code field in this class, unlike timeTypestr and reasonTypestr.
     */
    private String funTypestr;
    /**
     * Like scoreType, a text flag rather than a boolean, so its accepted values are decided
     * wherever it is read.
     */
    private String copierRead;//是否已读抄送

    public String getCopierRead() {
        return copierRead;
    }

    public void setCopierRead(String copierRead) {
        this.copierRead = copierRead;
    }

    /**
     * Returns the stored list itself, or null if setImglist was never called. Adding to the
     * returned list changes this object.
     */
    public List<String> getImglist() {
        return imglist;
    }

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }

    /**
     * Declared after its accessors; it is the only collection field in the class.
     */
    private List<String>imglist;

    public String getFunTypestr() {
        return funTypestr;
    }

    public void setFunTypestr(String funTypestr) {
        this.funTypestr = funTypestr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public String getReasonType() {
        return reasonType;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }

    public String getTimeTypeValue() {
        return timeTypeValue;
    }

    public void setTimeTypeValue(String timeTypeValue) {
        this.timeTypeValue = timeTypeValue;
    }

    public String getReasonTypeValue() {
        return reasonTypeValue;
    }

    public void setReasonTypeValue(String reasonTypeValue) {
        this.reasonTypeValue = reasonTypeValue;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getNumb() {
        return numb;
    }

    public void setNumb(String numb) {
        this.numb = numb;
    }

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getCopier() {
        return copier;
    }

    public void setCopier(String copier) {
        this.copier = copier;
    }

    public String getWait() {
        return wait;
    }

    public void setWait(String wait) {
        this.wait = wait;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTimeTypestr() {
        return timeTypestr;
    }

    public void setTimeTypestr(String timeTypestr) {
        this.timeTypestr = timeTypestr;
    }

    public String getReasonTypestr() {
        return reasonTypestr;
    }

    public void setReasonTypestr(String reasonTypestr) {
        this.reasonTypestr = reasonTypestr;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
