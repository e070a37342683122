/*
 * Holds one organisation's cz settings: a degree, three cz time strings, a remind flag and the
 * list of CzPowerModle entries that hold permissions. All fields are set and read through plain
 * accessors with no validation.
 */
package com.mivara.app.part_cz.cz_project.entity;

import java.util.List;

public class CzProSettingModel {
    /**
     * Boxed Integer, so it can be null, and unboxing a null id into an int would throw a
     * NullPointerException.
     */
    private Integer id;
    private String orgid;
    private String degree;
    private String one_cztime;
    private String two_cztime;
    private String three_cztime;
    /**
     * The only field with a default: a new instance reports remind as "0" until it is set, while
     * every other field starts null.
     */
    private String remind="0";
    /**
     * getCzJurisdiction returns this stored list itself, so edits made through it change this
     * object; it stays null until set.
     */
    private List<CzPowerModle> czJurisdiction;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getOne_cztime() {
        return one_cztime;
    }

    public void setOne_cztime(String one_cztime) {
        this.one_cztime = one_cztime;
    }

    public String getTwo_cztime() {
        return two_cztime;
    }

    public void setTwo_cztime(String two_cztime) {
        this.two_cztime = two_cztime;
    }

    public String getThree_cztime() {
        return three_cztime;
    }

    public void setThree_cztime(String three_cztime) {
        this.three_cztime = three_cztime;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public List<CzPowerModle> getCzJurisdiction() {
        return czJurisdiction;
    }

    public void setCzJurisdiction(List<CzPowerModle> czJurisdiction) {
        this.czJurisdiction = czJurisdiction;
    }

    @Override
    public String toString() {
        // czJurisdiction prints through List.toString, which calls CzPowerModle.toString on each
        // entry in turn.
        return "CzProSettingModel{" +
                "id=" + id +
                ", orgid='" + orgid + '\'' +
                ", degree='" + degree + '\'' +
                ", one_cztime='" + one_cztime + '\'' +
                ", two_cztime='" + two_cztime + '\'' +
                ", three_cztime='" + three_cztime + '\'' +
                ", remind='" + remind + '\'' +
                ", czJurisdiction=" + czJurisdiction +
                '}';
    }
}
