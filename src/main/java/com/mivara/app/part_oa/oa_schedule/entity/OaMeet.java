/*
 * Carries one meeting's data as mutable fields, nearly all Strings, plus lists of OaMeetingPeople
 * and a list of image address strings, exposed through getters and setters with no checks or
 * conversions. Because it is Serializable, a whole record can be put in a Bundle. ListFragment
 * reads it back under "oameet", sends a fresh instance holding only the meeting ID to the server,
 * and takes the returned record's people lists for display. OaMeetLists groups several of these
 * records into lists.
 */
package com.mivara.app.part_oa.oa_schedule.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No field has an initial value, so every getter returns null until its setter runs. Only the
 * implicit no-argument constructor exists.
 */
public class OaMeet implements Serializable {

    private String specialStatus;
    private String type;
    /**
     * This is the only field ListFragment copies into the request it sends, and it reads it from
     * the record passed in the arguments, so it must be set before that fragment refreshes.
     */
    private String meetID;
    private String empid;

    private String content;
    private String orgid;

    private String meetstarttime;
    private String meetendtime;
    private String remindrules;
    private String repeatrules;
    private String meetremark;
    private String meetaddress;

    /**
     * The five people lists are held by reference. Serializing the record succeeds only if each
     * list object and every element in it is serializable.
     */
    private List<OaMeetingPeople> peopleList;

    /**
     * ListFragment chooses among these four lists. Type "1" gives okSignList or noSignList, any
     * other type gives okConfirmList or noConfirmList, and staut "ok" picks the ok list. It casts
     * the chosen list to ArrayList, so a list of another class set here fails there with
     * ClassCastException.
     */
    private List<OaMeetingPeople> okConfirmList;
    private List<OaMeetingPeople> noConfirmList;
    private List<OaMeetingPeople> okSignList;
    private List<OaMeetingPeople> noSignList;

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
     * Declared as ArrayList rather than List, so callers must supply that class, which is itself
     * serializable.
     */
    private ArrayList<String> imgurllist;

    private String cancleReason;
    private String updateReason;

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

    public List<OaMeetingPeople> getOkConfirmList() {
        return okConfirmList;
    }

    /**
     * Each setter keeps the caller's reference rather than a copy, and each getter hands out that
     * same list. Changes the caller later makes to a list therefore show up in this record.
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

    public ArrayList<String> getImgurllist() {
        return imgurllist;
    }

    public void setImgurllist(ArrayList<String> imgurllist) {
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
     * Lists all thirty-two fields, in an order different from their declaration. String values are
     * wrapped in single quotes, so a null one prints as 'null'; lists print through their own
     * toString without quotes. For example, a record with only meetID set to "7" begins
     * OaMeet{meetID='7', empid='null', and later shows peopleList=null.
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
