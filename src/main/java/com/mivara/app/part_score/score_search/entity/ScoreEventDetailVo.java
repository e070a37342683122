/*
 * Holds nineteen String fields for one event's detail, each with a plain getter and setter.
 * Nothing is parsed, checked or derived.
 */
package com.mivara.app.part_score.score_search.entity;

/**
 * No constructor is declared, so the default one leaves every field null until its setter is
 * called.
 */
public class ScoreEventDetailVo {
    private String checkperson;
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String creatTime;
    private String description;
    private String empname;
    private String enterName;
    private String evename;
    private String eventId;
    private String evremark;
    /**
     * Stored as given; there is no check that it holds a usable address.
     */
    private String imgurl;
    private String jktypename;
    /**
     * The four limits are Strings, not numbers. Comparing them needs parsing first and must cope
     * with null or non-numeric text.
     */
    private String maxA;
    private String maxB;
    private String minA;
    private String minB;
    private String operperson;
    /**
     * opta and optb are independent fields; setting one never changes the other.
     */
    private String opta;
    private String optb;
    private String remark;
    private String scotype;

    /**
     * Accessors only read or assign the field; none copy, trim or validate.
     */
    public String getCheckperson() {
        return checkperson;
    }

    public void setCheckperson(String checkperson) {
        this.checkperson = checkperson;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getEnterName() {
        return enterName;
    }

    public void setEnterName(String enterName) {
        this.enterName = enterName;
    }

    public String getEvename() {
        return evename;
    }

    public void setEvename(String evename) {
        this.evename = evename;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEvremark() {
        return evremark;
    }

    public void setEvremark(String evremark) {
        this.evremark = evremark;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getJktypename() {
        return jktypename;
    }

    public void setJktypename(String jktypename) {
        this.jktypename = jktypename;
    }

    public String getMaxA() {
        return maxA;
    }

    public void setMaxA(String maxA) {
        this.maxA = maxA;
    }

    public String getMaxB() {
        return maxB;
    }

    public void setMaxB(String maxB) {
        this.maxB = maxB;
    }

    public String getMinA() {
        return minA;
    }

    public void setMinA(String minA) {
        this.minA = minA;
    }

    public String getMinB() {
        return minB;
    }

    public void setMinB(String minB) {
        this.minB = minB;
    }

    public String getOperperson() {
        return operperson;
    }

    public void setOperperson(String operperson) {
        this.operperson = operperson;
    }

    public String getOpta() {
        return opta;
    }

    public void setOpta(String opta) {
        this.opta = opta;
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

    /**
     * Like every field here, this returns null until its setter has been called.
     */
    public String getScotype() {
        return scotype;
    }

    public void setScotype(String scotype) {
        this.scotype = scotype;
    }
}
