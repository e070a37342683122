/*
 * Carries one employee's display data and score within a scoring group. Every field is a plain
 * property with a getter and setter, and nothing is validated on the way in.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import java.io.Serializable;

/**
 * 评分组下的一个被评分员工
 */
public class MsElvSonVo implements Serializable {
    private String employeeid;
    private String name;
    private String sex;
    private String url;//头像
    private String dutiesName;
    private String scoredid;
    /**
     * A group identifier held as text. ScoreMngVo, which lists these entries, carries its own
     * groupid for the group.
     */
    private String groupId;
    /**
     * This is a primitive float, so an entry that was never given a score reads as 0 rather than
     * null. This field alone cannot tell an unscored entry from a real zero.
     */
    private float score;

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
