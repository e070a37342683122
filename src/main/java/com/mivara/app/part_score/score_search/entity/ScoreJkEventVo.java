/*
 * Holds eight String fields for one event row, each with a plain getter and setter. All start
 * null.
 */
package com.mivara.app.part_score.score_search.entity;

/**
 * Only the implicit no-argument constructor exists, so every field must be set one by one.
 */
public class ScoreJkEventVo {
    /**
     * id is declared first, but its accessors sit at the end of the class; the order has no
     * effect.
     */
    private String id;
    private String creatTime;
    /**
     * Kept beside creatTime as a separate string; nothing here derives one from the other.
     */
    private String dateStr;
    private String empname;
    private String evename;
    /**
     * A separate String field; nothing here ties it to optb in ScoreEventDetailVo or TableVo.
     */
    private String optb;
    private String remark;
    private String scotype;

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getEvename() {
        return evename;
    }

    public void setEvename(String evename) {
        this.evename = evename;
    }

    public String getOptb() {
        return optb;
    }

    public void setOptb(String optb) {
        this.optb = optb;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScotype() {
        return scotype;
    }

    public void setScotype(String scotype) {
        this.scotype = scotype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
