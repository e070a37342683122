/*
 * Describes one score entry for an employee in a given group and month, along with the photo, post
 * and sex used for display. It has the same shape as MsElvSonVo but adds month and type fields,
 * and it holds no logic beyond getters and setters.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import java.io.Serializable;

/**
 * 员工的一条评分记录
 */
public class MsPeronalSonVo implements Serializable {
    private String employeeid;
    private String groupid;
    /**
     * The month is held as text. Nothing here parses it, so its format is whatever the source
     * supplies.
     */
    private String month;
    private String name;
    private String sex;
    private String url;
    private String dutiesName;
    private String scoredid;
    /**
     * The type is a free text code; this class does not restrict its values.
     */
    private String type;
    /**
     * This is a primitive float that defaults to 0, so a missing score cannot be told apart from a
     * real zero.
     */
    private float score;

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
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

    public String getDutiesName() {
        return dutiesName;
    }

    public void setDutiesName(String dutiesName) {
        this.dutiesName = dutiesName;
    }

    public String getScoredid() {
        return scoredid;
    }

    public void setScoredid(String scoredid) {
        this.scoredid = scoredid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
