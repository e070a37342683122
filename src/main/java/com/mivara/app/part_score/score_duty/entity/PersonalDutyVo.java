/*
 * Plain bean for one employee's duty summary: identity, department, avatar data, totals and a list
 * of ResponInfo duty items. Each field is exposed through a getter and setter that apply no
 * checks.
 */
package com.mivara.app.part_score.score_duty.entity;

import com.mivara.app.yiqi.entity.ResponInfo;

import java.util.ArrayList;

public class PersonalDutyVo {
    /**
     * Name of the duty, held apart from the ResponInfo items in list.
     */
    private String dutiesName;
    private String emploreeid;
    private String emploreename;
    /**
     * Score and value are boxed Integers, so they can be null; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer respscore;
    private Integer respvalue;
    private String department;
    private String sex;
    private String imgurl;
    /**
     * The count is kept as text, not as a number.
     */
    private String counts;
    /**
     * getList hands back this same list object, so callers that change it change the bean's
     * contents.
     */
    private ArrayList<ResponInfo> list;

    public String getDutiesName() {
        return dutiesName;
    }

    public void setDutiesName(String dutiesName) {
        this.dutiesName = dutiesName;
    }

    public String getEmploreeid() {
        return emploreeid;
    }

    public void setEmploreeid(String emploreeid) {
        this.emploreeid = emploreeid;
    }

    public String getEmploreename() {
        return emploreename;
    }

    public void setEmploreename(String emploreename) {
        this.emploreename = emploreename;
    }

    public Integer getRespscore() {
        return respscore;
    }

    public void setRespscore(Integer respscore) {
        this.respscore = respscore;
    }

    public Integer getRespvalue() {
        return respvalue;
    }

    public void setRespvalue(Integer respvalue) {
        this.respvalue = respvalue;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public ArrayList<ResponInfo> getList() {
        return list;
    }

    public void setList(ArrayList<ResponInfo> list) {
        this.list = list;
    }

}
