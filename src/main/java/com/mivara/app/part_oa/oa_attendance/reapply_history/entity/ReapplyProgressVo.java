/*
 * Mutable record of one step in a reapply progress list: a person (id, name, sex, url), an audit
 * status, an added date, a remark and two display strings. Every field is a String and nothing
 * here parses or checks them, so the format of dates and status codes depends on whoever fills the
 * object.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.entity;

public class ReapplyProgressVo {
    private String empid;
    private String name;
    private String sex;
    private String url;
    /**
     * auditstatu is stored apart from auditStr; setting one never updates the other.
     */
    private String auditstatu;
    private String adddate;
    private String remark;
    private String auditStr;
    private String sendStr;

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAuditstatu() {
        return auditstatu;
    }

    public void setAuditstatu(String auditstatu) {
        this.auditstatu = auditstatu;
    }

    public String getAdddate() {
        return adddate;
    }

    public void setAdddate(String adddate) {
        this.adddate = adddate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAuditStr() {
        return auditStr;
    }

    public void setAuditStr(String auditStr) {
        this.auditStr = auditStr;
    }

    public String getSendStr() {
        return sendStr;
    }

    public void setSendStr(String sendStr) {
        this.sendStr = sendStr;
    }
}
