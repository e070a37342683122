/*
 * Serializable data holder for one participant of a meeting or schedule entry, with a getter and
 * setter for each string field. Implementing Serializable allows instances to be put into Intent
 * extras or a Bundle, so any field added later must also be serializable.
 */
package com.mivara.app.part_oa.oa_schedule.entity;

import java.io.Serializable;

/**
 * 会议/日程的一个参与人：姓名、部门、头像、确认状态（isconfirm）和回复原因
 */
public class OaMeetingPeople implements Serializable {
    private String createtime;
    private String empid;
    private String departmentName;
    private String empname;
    private String imgurl;
    /**
     * Kept as a raw string and never checked on set; the meaning of its values is not defined in
     * this class.
     */
    private String isconfirm;
    private String sex;
    /**
     * Spelled meetID here, while Comment uses meetid, so the two classes do not share this field
     * name.
     */
    private String meetID;
    private String remark;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getIsconfirm() {
        return isconfirm;
    }

    public void setIsconfirm(String isconfirm) {
        this.isconfirm = isconfirm;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMeetID() {
        return meetID;
    }

    public void setMeetID(String meetID) {
        this.meetID = meetID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }
}
