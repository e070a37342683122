/*
 * Mutable, unchecked bean: four header strings plus an ArrayList of CareScoreCommitKey entries,
 * one per scored item.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 精细评分提交内容
 */
public class CareScoreCommitVo implements Serializable {
    private String groupid;
    /**
     * type is a free string; this class does not check its value.
     */
    private String type;
    private String userid;
    private String month;
    /**
     * Null until setList; getList returns this same list, so changes made through it alter the
     * object.
     */
    private ArrayList<CareScoreCommitKey> list;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public ArrayList<CareScoreCommitKey> getList() {
        return list;
    }

    public void setList(ArrayList<CareScoreCommitKey> list) {
        this.list = list;
    }
}
