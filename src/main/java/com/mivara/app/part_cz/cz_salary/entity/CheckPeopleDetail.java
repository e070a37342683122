/*
 * Holds one record's values as plain fields behind getter and setter pairs, with no logic beyond
 * storing, returning and printing them. Values come in only through the setters or the field
 * defaults, and go out through the getters and toString. Nothing is validated or converted, so a
 * numeric-looking value such as czmin stays a String. Because the class is Serializable, every
 * value it holds must itself be serializable when an instance is written out.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * After construction, String and Object fields are null, int fields are 0 and checked is false,
 * except czmin and czmax, which start as the string "0".
 */
public class CheckPeopleDetail implements Serializable {
    private String opertime;

    public String getOpertime() {
        return opertime;
    }

    public void setOpertime(String opertime) {
        this.opertime = opertime;
    }

    public String getRemarkdesc() {
        return remarkdesc;
    }

    public void setRemarkdesc(String remarkdesc) {
        this.remarkdesc = remarkdesc;
    }

    /**
     * Declared after its own accessors, which Java allows because where a field sits in a class
     * does not change which methods can use it.
     */
    private String remarkdesc;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean's list; it is null until setImgList is called.
     */
    public ArrayList<String> getImgList() {
        return imgList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getImgList; passing null clears the field.
     */
    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * Typed as ArrayList rather than List, so the setter accepts only ArrayList instances; when
     * the bean is serialized, the list and its strings go with it.
     */
    private ArrayList<String> imgList;

    public String getCzmin() {
        return czmin;
    }

    public void setCzmin(String czmin) {
        this.czmin = czmin;
    }

    public String getCzmax() {
        return czmax;
    }

    public void setCzmax(String czmax) {
        this.czmax = czmax;
    }

    /**
     * These two start as "0" rather than null, so a getter called before its setter returns "0";
     * any numeric use must parse the text, and a setter can still store null or non-numeric text.
     */
    private String   czmin  = "0";
    private String   czmax  = "0";
    private String   username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Uses the is prefix, the JavaBeans form that bean-based tools look for on a boolean property
     * named checked.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    private boolean checked;

    private String    id;
    private String    empid;
    private String    orgid;
    private String    evename;
    /**
     * The int fields opta, czSocre, baifenbi and baodi cannot hold null, so an unset value reads
     * as 0 and cannot be told apart from a real 0.
     */
    private int       opta;
    private int       czSocre;
    /**
     * Object-typed fields such as this one accept any value, so readers must check the runtime
     * type before casting. Serializing the bean throws NotSerializableException if one of them
     * holds an object that is not serializable.
     */
    private Object    czSocrezf;
    private Object    czSocrekf;
    private Object    czSocrejf;
    private Object    czFace;
    private String    czType;
    private String    optdate;
    private String    opttype;
    private Object    istimes;
    private String    operperson;
    private String    checkperson;
    private String    jktypeid;
    private String    jktypename;
    private String    isprint;
    private String    creattime;
    private Object    jobnumber;
    private String    employeename;
    private String    departmentname;
    private String    remark;
    private Object    tatalA;
    private Object    czJinE;
    private Object    rownum;
    private Object    sumSorce;
    private Object    czJinEzf;
    private Object    czJinEjf;
    private Object    czJinEkf;
    private int       baifenbi;
    private String    imagepath;
    private String    sex;
    private int       baodi;
    private Object    month;
    private String    eventRemark;
    private Object    istype;
    private String    eventId;
    private Object    imgurl;
    /**
     * ischeck is a String and checked is a boolean; they are separate fields, and nothing here
     * keeps them in step.
     */
    private String    ischeck;
    private String    hcend;
    private String    wxscore;
    private String    wxreason;
    private String    wxpeople;

    public String getHcend() {
        return hcend;
    }

    public void setHcend(String hcend) {
        this.hcend = hcend;
    }

    public String getWxscore() {
        return wxscore;
    }

    public void setWxscore(String wxscore) {
        this.wxscore = wxscore;
    }

    public String getWxreason() {
        return wxreason;
    }

    public void setWxreason(String wxreason) {
        this.wxreason = wxreason;
    }

    public String getWxpeople() {
        return wxpeople;
    }

    public void setWxpeople(String wxpeople) {
        this.wxpeople = wxpeople;
    }

    public String getIscheck() {
        return ischeck;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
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

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getEvename() {
        return evename;
    }

    public void setEvename(String evename) {
        this.evename = evename;
    }

    public int getOpta() {
        return opta;
    }

    public void setOpta(int opta) {
        this.opta = opta;
    }

    public int getCzSocre() {
        return czSocre;
    }

    public void setCzSocre(int czSocre) {
        this.czSocre = czSocre;
    }

    /**
     * Returns the stored value with whatever runtime type the setter was given; a caller expecting
     * a number should test with instanceof before casting, or a ClassCastException follows.
     */
    public Object getCzSocrezf() {
        return czSocrezf;
    }

    public void setCzSocrezf(Object czSocrezf) {
        this.czSocrezf = czSocrezf;
    }

    public Object getCzSocrekf() {
        return czSocrekf;
    }

    public void setCzSocrekf(Object czSocrekf) {
        this.czSocrekf = czSocrekf;
    }

    public Object getCzSocrejf() {
        return czSocrejf;
    }

    public void setCzSocrejf(Object czSocrejf) {
        this.czSocrejf = czSocrejf;
    }

    public Object getCzFace() {
        return czFace;
    }

    public void setCzFace(Object czFace) {
        this.czFace = czFace;
    }

    public String getCzType() {
        return czType;
    }

    public void setCzType(String czType) {
        this.czType = czType;
    }

    public String getOptdate() {
        return optdate;
    }

    public void setOptdate(String optdate) {
        this.optdate = optdate;
    }

    public String getOpttype() {
        return opttype;
    }

    public void setOpttype(String opttype) {
        this.opttype = opttype;
    }

    public Object getIstimes() {
        return istimes;
    }

    public void setIstimes(Object istimes) {
        this.istimes = istimes;
    }

    public String getOperperson() {
        return operperson;
    }

    public void setOperperson(String operperson) {
        this.operperson = operperson;
    }

    public String getCheckperson() {
        return checkperson;
    }

    public void setCheckperson(String checkperson) {
        this.checkperson = checkperson;
    }

    public String getJktypeid() {
        return jktypeid;
    }

    public void setJktypeid(String jktypeid) {
        this.jktypeid = jktypeid;
    }

    public String getJktypename() {
        return jktypename;
    }

    public void setJktypename(String jktypename) {
        this.jktypename = jktypename;
    }

    public String getIsprint() {
        return isprint;
    }

    public void setIsprint(String isprint) {
        this.isprint = isprint;
    }

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public Object getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(Object jobnumber) {
        this.jobnumber = jobnumber;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getTatalA() {
        return tatalA;
    }

    public void setTatalA(Object tatalA) {
        this.tatalA = tatalA;
    }

    public Object getCzJinE() {
        return czJinE;
    }

    public void setCzJinE(Object czJinE) {
        this.czJinE = czJinE;
    }

    public Object getRownum() {
        return rownum;
    }

    public void setRownum(Object rownum) {
        this.rownum = rownum;
    }

    public Object getSumSorce() {
        return sumSorce;
    }

    public void setSumSorce(Object sumSorce) {
        this.sumSorce = sumSorce;
    }

    public Object getCzJinEzf() {
        return czJinEzf;
    }

    public void setCzJinEzf(Object czJinEzf) {
        this.czJinEzf = czJinEzf;
    }

    public Object getCzJinEjf() {
        return czJinEjf;
    }

    public void setCzJinEjf(Object czJinEjf) {
        this.czJinEjf = czJinEjf;
    }

    public Object getCzJinEkf() {
        return czJinEkf;
    }

    public void setCzJinEkf(Object czJinEkf) {
        this.czJinEkf = czJinEkf;
    }

    public int getBaifenbi() {
        return baifenbi;
    }

    public void setBaifenbi(int baifenbi) {
        this.baifenbi = baifenbi;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getBaodi() {
        return baodi;
    }

    public void setBaodi(int baodi) {
        this.baodi = baodi;
    }

    public Object getMonth() {
        return month;
    }

    public void setMonth(Object month) {
        this.month = month;
    }

    public String getEventRemark() {
        return eventRemark;
    }

    public void setEventRemark(String eventRemark) {
        this.eventRemark = eventRemark;
    }

    public Object getIstype() {
        return istype;
    }

    public void setIstype(Object istype) {
        this.istype = istype;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Object getImgurl() {
        return imgurl;
    }

    public void setImgurl(Object imgurl) {
        this.imgurl = imgurl;
    }

    /**
     * Builds the text by concatenating every field, including those declared among the accessors,
     * so a null field shows as the word null. A field added to the class appears here only if it
     * is also added to this expression.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes while int, boolean, Object and list fields
        // are not, and optdate is also printed without quotes. imgList prints through ArrayList's
        // own toString as bracketed, comma-separated items.
        return "CheckPeopleDetail{" + "id='" + id + '\'' + ", empid='" + empid + '\'' + ", orgid='" + orgid + '\''
                + ", evename='" + evename + '\'' + ", opta=" + opta + ", czSocre=" + czSocre + ", czSocrezf="
                + czSocrezf + ", czSocrekf=" + czSocrekf + ", czSocrejf=" + czSocrejf + ", czFace=" + czFace
                + ", czType='" + czType + '\'' + ", optdate=" + optdate + ", opttype='" + opttype + '\''
                + ", istimes=" + istimes + ", operperson='" + operperson + '\'' + ", checkperson='" + checkperson
                + '\'' + ", jktypeid='" + jktypeid + '\'' + ", jktypename='" + jktypename + '\'' + ", isprint='"
                + isprint + '\'' + ", creattime='" + creattime + '\'' + ", jobnumber=" + jobnumber + ", employeename='"
                + employeename + '\'' + ", departmentname='" + departmentname + '\'' + ", remark='" + remark + '\''
                + ", tatalA=" + tatalA + ", czJinE=" + czJinE + ", rownum=" + rownum + ", sumSorce=" + sumSorce
                + ", czJinEzf=" + czJinEzf + ", czJinEjf=" + czJinEjf + ", czJinEkf=" + czJinEkf + ", baifenbi="
                + baifenbi + ", imagepath='" + imagepath + '\'' + ", sex='" + sex + '\'' + ", baodi=" + baodi
                + ", month=" + month + ", eventRemark='" + eventRemark + '\'' + ", istype=" + istype + ", eventId='"
                + eventId + '\'' + ", imgurl=" + imgurl + ", ischeck='" + ischeck + '\'' + ", hcend='" + hcend + '\''
                + ", wxscore='" + wxscore + '\'' + ", wxreason='" + wxreason + '\'' + ", wxpeople='" + wxpeople + '\''
                + ", imgList=" + imgList + ", czmin='" + czmin + '\'' + ", czmax='" + czmax + '\'' + ", username='"
                + username + '\'' + ", checked=" + checked + '}';
    }
}
