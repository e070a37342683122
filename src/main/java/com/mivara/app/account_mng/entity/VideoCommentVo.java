/*
 * Plain data holder for one comment row: content, id, creageDate, and the empName, orgName, sex
 * and imagePath fields, plus a list of VideoCommentSon items in tyLeaveMessageList. Every field
 * except the list is a String. No getter formats or checks its value; each returns exactly what
 * was set.
 */
package com.mivara.app.account_mng.entity;

import java.util.List;

public class VideoCommentVo {
    private String content;
    /**
     * The date is plain text, and nothing here parses it.
     */
    private String creageDate;
    private String empName;
    private String id;
    /**
     * Stored as given, with no path or address building done here.
     */
    private String imagePath;
    private String orgName;
    private String sex;
    /**
     * Stored and returned as set, so callers share the same list, and it is null until
     * setTyLeaveMessageList runs.
     */
    private List<VideoCommentSon> tyLeaveMessageList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreageDate() {
        return creageDate;
    }

    public void setCreageDate(String creageDate) {
        this.creageDate = creageDate;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public List<VideoCommentSon> getTyLeaveMessageList() {
        return tyLeaveMessageList;
    }

    public void setTyLeaveMessageList(List<VideoCommentSon> tyLeaveMessageList) {
        this.tyLeaveMessageList = tyLeaveMessageList;
    }
}
