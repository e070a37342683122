/*
 * Holds one responsibility value record. It records who is responsible, who published it, the
 * standard name, event type, scope and value, the allowed minimum and maximum, and the creation
 * and change details. Every field is a string with a plain getter and setter, so no range, number
 * or date format is checked here.
 */
package com.mivara.app.part_cz.cz_invalid.entity;

import java.io.Serializable;

/**
 * 责任产值（合同/无效产值）记录
 */
public class InvalidCzModle implements Serializable {
    private String id;
    /**
     * responsibleId and empid are separate identifiers. Nothing in this class links them, so each
     * must be set from its own source.
     */
    private String responsibleId;
    private String empid;
    private String empobj;//责任人
    private String username;//发布人
    private String imagepath;
    private String sex;
    private String czname;//标准名称
    private String cztype;//事件类型
    private String typedl;
    private String dutyrange;//责任范围
    /**
     * The value is kept as text, so it must be parsed before any arithmetic, and parsing will
     * throw on empty or non-numeric input.
     */
    private String czscore;//产值
    /**
     * czmin and czmax hold the bounds as text. This class checks neither that czscore lies between
     * them nor that the minimum is below the maximum.
     */
    private String czmin;
    private String czmax;
    /**
     * Creation and modification times are plain strings. Their format comes from the source and is
     * not parsed here.
     */
    private String creattime;
    private String modifyTime;
    private String modifyUserName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResponsibleId() {
        return responsibleId;
    }

    public void setResponsibleId(String responsibleId) {
        this.responsibleId = responsibleId;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getEmpobj() {
        return empobj;
    }

    public void setEmpobj(String empobj) {
        this.empobj = empobj;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getCzname() {
        return czname;
    }

    public void setCzname(String czname) {
        this.czname = czname;
    }

    public String getCztype() {
        return cztype;
    }

    public void setCztype(String cztype) {
        this.cztype = cztype;
    }

    public String getTypedl() {
        return typedl;
    }

    public void setTypedl(String typedl) {
        this.typedl = typedl;
    }

    public String getDutyrange() {
        return dutyrange;
    }

    public void setDutyrange(String dutyrange) {
        this.dutyrange = dutyrange;
    }

    public String getCzscore() {
        return czscore;
    }

    public void setCzscore(String czscore) {
        this.czscore = czscore;
    }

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

    public String getCreattime() {
        return creattime;
    }

    public void setCreattime(String creattime) {
        this.creattime = creattime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyUserName() {
        return modifyUserName;
    }

    public void setModifyUserName(String modifyUserName) {
        this.modifyUserName = modifyUserName;
    }
}
