/*
 * Describes one score entry exchanged with the server: ids, names, a description, a score, two
 * jine values, and who created or updated it and when. Lists of this type travel inside GdAddVo,
 * GdPersonalVo and GdScoreStandardVo, and the type queries also return such lists directly. Every
 * field is a plain property with a getter and a setter and no checks, so the object holds whatever
 * the server or the caller puts in it.
 */
package com.mivara.app.part_score.score_static.modle;

import java.io.Serializable;

/**
 * Serializable, so an instance can be written with Java serialization. Every field is a String, an
 * Integer or a boolean, and all of these are serializable.
 */
public class GdScoreType implements Serializable {

    private String createEmpid;
    private String regscoredesc;
    private String createName;
    private String regscoreid;
    /**
     * updateDate and createdate are kept as strings exactly as set, with no parsing or format
     * check.
     */
    private String updateDate;
    private String updateEmpid;
    private String updateName;
    private String regscorename;
    private String createdate;
    /**
     * score is an Integer rather than an int, so it is null until set, and code that unboxes it
     * must handle that case.
     */
    private Integer score;
    /**
     * jine starts as the string "0" rather than null, so getJine returns "0" when it was never
     * set.
     */
    private String jine = "0";
    private String regtypeid;
    private String regtypename;
    private String regscorelibid;
    /**
     * isdel is a String, not a boolean, and its values are not checked here.
     */
    private String isdel;

    /**
     * jineStr also defaults to "0". It is a separate field from jine, and neither is derived from
     * the other.
     */
    private String jineStr = "0";

    public String getJineStr() {
        return jineStr;
    }

    public void setJineStr(String jineStr) {
        this.jineStr = jineStr;
    }

    /**
     * Defaults to false. Because the getter is isCheck and the setter is setCheck, bean-style
     * tools see this as a property named check.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getRegscorelibid() {
        return regscorelibid;
    }

    public void setRegscorelibid(String regscorelibid) {
        this.regscorelibid = regscorelibid;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public String getRegscoreid() {
        return regscoreid;
    }

    public void setRegscoreid(String regscoreid) {
        this.regscoreid = regscoreid;
    }

    public String getRegscorename() {
        return regscorename;
    }

    public void setRegscorename(String regscorename) {
        this.regscorename = regscorename;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getRegscoredesc() {
        return regscoredesc;
    }

    public void setRegscoredesc(String regscoredesc) {
        this.regscoredesc = regscoredesc;
    }

    public String getCreateEmpid() {
        return createEmpid;
    }

    public void setCreateEmpid(String createEmpid) {
        this.createEmpid = createEmpid;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateEmpid() {
        return updateEmpid;
    }

    public void setUpdateEmpid(String updateEmpid) {
        this.updateEmpid = updateEmpid;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getRegtypeid() {
        return regtypeid;
    }

    public void setRegtypeid(String regtypeid) {
        this.regtypeid = regtypeid;
    }

    public String getRegtypename() {
        return regtypename;
    }

    public void setRegtypename(String regtypename) {
        this.regtypename = regtypename;
    }
}
