/*
 * Serializable value object for one meeting record. Every scalar is held as a String with no
 * parsing or validation, and participants are held in five separate OaMeetingPeople lists. Each
 * field is read and written only through a plain getter and setter pair, and toString dumps every
 * field in declaration order. Nothing here links the fields to each other, so callers must keep
 * related values, such as the participant lists, consistent themselves.
 */
package com.mivara.app.a.schedule.vo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes the stream version from the class shape.
 * Adding, removing or retyping a field makes previously serialized instances fail to deserialize.
 * Serializing succeeds only if the stored list objects and their elements are themselves
 * serializable.
 */
public class OaMeet implements Serializable {
    /**
     * 会议id
     */
    private String meetID;
    /**
     * 会议发起人id
     */
    private String empid;
    /**
     * 会议内容
     */
    private String content;
    /**
     * 公司id
     */
    private String orgid;
    /**
     * 开始时间
     */
    private String meetstarttime;
    /**
     * 结束时间
     */
    private String meetendtime;
    /**
     * 提醒规则
     */
    private String remindrules;
    /**
     * 重复规则
     */
    private String repeatrules;
    /**
     * 备注
     */
    private String meetremark;
    /**
     * 会议地址
     */
    private String meetaddress;
    /**
     * 参会人员
     */
    private List<OaMeetingPeople> peopleList;
    /**
     * 参会人已确认List
     */
    private List<OaMeetingPeople> okConfirmList;
    /**
     * 参会人未确认List
     */
    private List<OaMeetingPeople> noConfirmList;
    /**
     * 参会人已签List
     */
    private List<OaMeetingPeople> okSignList;
    /**
     * 参会人未签List
     */
    private List<OaMeetingPeople> noSignList;
    /**
     * The fields from here to specialStatus have no initializers, so each stays null until its
     * setter runs. None of them is used by any logic inside this class.
     */
    private String empids;
    private String oneday;
    private String page;
    private String meetType;
    private String meetStatus;
    private String isAll;
    private String employeeName;
    private String sexfa;
    private String imgpath;
    private String userId;
    private String putOff;
    private String imgurl;
    /**
     * This is the only List<String> field. It is independent of the imgurl string above, and
     * neither setter updates the other.
     */
    private List<String> imgurllist;
    /**
     * The getter and setter follow this exact spelling, getCancleReason and setCancleReason, so a
     * rename has to change all three names together to keep the bean property consistent.
     */
    private String cancleReason;
    private String updateReason;
    private String type;
    private String specialStatus;

    /**
     * Every accessor in this class is a direct pass-through with no null checks, trimming or
     * format conversion. A getter returns exactly what the last setter stored, or null if no
     * setter ran.
     */
    public String getSpecialStatus() {
        return specialStatus;
    }

    public void setSpecialStatus(String specialStatus) {
        this.specialStatus = specialStatus;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCancleReason() {
        return cancleReason;
    }

    public void setCancleReason(String cancleReason) {
        this.cancleReason = cancleReason;
    }

    public String getUpdateReason() {
        return updateReason;
    }

    public void setUpdateReason(String updateReason) {
        this.updateReason = updateReason;
    }

    /**
     * The list getters return the stored reference, not a copy, so adding to or clearing the
     * returned list changes this object. The setters likewise keep the caller's list instead of
     * copying it.
     */
    public List<OaMeetingPeople> getOkConfirmList() {
        return okConfirmList;
    }

    /**
     * Nothing recomputes okConfirmList, noConfirmList, okSignList or noSignList from peopleList or
     * from each other. Each list is replaced independently by its own setter.
     */
    public void setOkConfirmList(List<OaMeetingPeople> okConfirmList) {
        this.okConfirmList = okConfirmList;
    }

    public List<OaMeetingPeople> getNoConfirmList() {
        return noConfirmList;
    }

    public void setNoConfirmList(List<OaMeetingPeople> noConfirmList) {
        this.noConfirmList = noConfirmList;
    }

    public List<OaMeetingPeople> getOkSignList() {
        return okSignList;
    }

    public void setOkSignList(List<OaMeetingPeople> okSignList) {
        this.okSignList = okSignList;
    }

    public List<OaMeetingPeople> getNoSignList() {
        return noSignList;
    }

    public void setNoSignList(List<OaMeetingPeople> noSignList) {
        this.noSignList = noSignList;
    }

    public List<String> getImgurllist() {
        return imgurllist;
    }

    public void setImgurllist(List<String> imgurllist) {
        this.imgurllist = imgurllist;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPutOff() {
        return putOff;
    }

    public void setPutOff(String putOff) {
        this.putOff = putOff;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getSexfa() {
        return sexfa;
    }

    public void setSexfa(String sexfa) {
        this.sexfa = sexfa;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getMeetaddress() {
        return meetaddress;
    }

    public void setMeetaddress(String meetaddress) {
        this.meetaddress = meetaddress;
    }

    public String getIsAll() {
        return isAll;
    }

    public void setIsAll(String isAll) {
        this.isAll = isAll;
    }

    public String getMeetType() {
        return meetType;
    }

    public void setMeetType(String meetType) {
        this.meetType = meetType;
    }

    public String getMeetStatus() {
        return meetStatus;
    }

    public void setMeetStatus(String meetStatus) {
        this.meetStatus = meetStatus;
    }

    public String getMeetID() {
        return meetID;
    }

    public void setMeetID(String meetID) {
        this.meetID = meetID;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    /**
     * Start and end times are plain strings, and no ordering between meetstarttime and meetendtime
     * is checked, so an end before the start is stored as given.
     */
    public String getMeetstarttime() {
        return meetstarttime;
    }

    public void setMeetstarttime(String meetstarttime) {
        this.meetstarttime = meetstarttime;
    }

    public String getMeetendtime() {
        return meetendtime;
    }

    public void setMeetendtime(String meetendtime) {
        this.meetendtime = meetendtime;
    }

    /**
     * remindrules and repeatrules are stored as opaque strings; this class neither parses nor
     * validates them.
     */
    public String getRemindrules() {
        return remindrules;
    }

    public void setRemindrules(String remindrules) {
        this.remindrules = remindrules;
    }

    public String getRepeatrules() {
        return repeatrules;
    }

    public void setRepeatrules(String repeatrules) {
        this.repeatrules = repeatrules;
    }

    public String getMeetremark() {
        return meetremark;
    }

    public void setMeetremark(String meetremark) {
        this.meetremark = meetremark;
    }

    /**
     * peopleList is null until set, because unlike the lists in OaMeetLists, no list field here is
     * initialised to an empty list.
     */
    public List<OaMeetingPeople> getPeopleList() {
        return peopleList;
    }

    public void setPeopleList(List<OaMeetingPeople> peopleList) {
        this.peopleList = peopleList;
    }

    public String getEmpids() {
        return empids;
    }

    public void setEmpids(String empids) {
        this.empids = empids;
    }

    public String getOneday() {
        return oneday;
    }

    public void setOneday(String oneday) {
        this.oneday = oneday;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Concatenates all 32 fields in declaration order. Strings are wrapped in single quotes and
     * lists are not, so a null string prints as meetID='null'. Each list is rendered through its
     * own toString, so the output grows with the participant lists.
     */
    @Override
    public String toString() {
        return "OaMeet{" +
                "meetID='" + meetID + '\'' +
                ", empid='" + empid + '\'' +
                ", content='" + content + '\'' +
                ", orgid='" + orgid + '\'' +
                ", meetstarttime='" + meetstarttime + '\'' +
                ", meetendtime='" + meetendtime + '\'' +
                ", remindrules='" + remindrules + '\'' +
                ", repeatrules='" + repeatrules + '\'' +
                ", meetremark='" + meetremark + '\'' +
                ", meetaddress='" + meetaddress + '\'' +
                ", peopleList=" + peopleList +
                ", okConfirmList=" + okConfirmList +
                ", noConfirmList=" + noConfirmList +
                ", okSignList=" + okSignList +
                ", noSignList=" + noSignList +
                ", empids='" + empids + '\'' +
                ", oneday='" + oneday + '\'' +
                ", page='" + page + '\'' +
                ", meetType='" + meetType + '\'' +
                ", meetStatus='" + meetStatus + '\'' +
                ", isAll='" + isAll + '\'' +
                ", employeeName='" + employeeName + '\'' +
                ", sexfa='" + sexfa + '\'' +
                ", imgpath='" + imgpath + '\'' +
                ", userId='" + userId + '\'' +
                ", putOff='" + putOff + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", imgurllist=" + imgurllist +
                ", cancleReason='" + cancleReason + '\'' +
                ", updateReason='" + updateReason + '\'' +
                ", type='" + type + '\'' +
                ", specialStatus='" + specialStatus + '\'' +
                '}';
    }
}
