/*
 * Pairs a scoring group's id, name and mode with the MsElvSonVo employees it scores, plus a flag
 * saying whether scoring is open this month.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 评分组及其被评分员工
 */
public class ScoreMngVo implements Serializable {
    private String groupid;
    private String groupname;
    private String type;//1 直接评分 2 精细评分
    /**
     * This is a primitive boolean, so it is false until it is set. An object built without setting
     * it therefore reads as not scorable.
     */
    private boolean flag;//当月是否可评分
    /**
     * This is null until setList is called, and the getter returns the stored list itself rather
     * than a copy.
     */
    private List<MsElvSonVo> list;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public List<MsElvSonVo> getList() {
        return list;
    }

    public void setList(List<MsElvSonVo> list) {
        this.list = list;
    }
}
