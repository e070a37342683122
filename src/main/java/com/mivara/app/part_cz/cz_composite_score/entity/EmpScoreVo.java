/*
 * Serializable bean for one employee's score in one month; every field, the score included, is a
 * string, and none is checked or defaulted.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import java.io.Serializable;

/**
 * 员工某月的综合评分
 */
public class EmpScoreVo implements Serializable {
    private String employeeid;
    private String groupid;
    private String month;
    private String name;
    /**
     * Kept as text, so a caller must parse it before comparing or averaging; null until set.
     */
    private String score;
    private String type;//1 直接评分 2 精细评分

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

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Returns the raw value; anything other than the two documented codes is passed through
     * unchanged.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
