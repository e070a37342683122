/*
 * Summarises one scoring group for list display: its id, name, scoring mode, whether the
 * value-performance coefficient is on, the people being scored, the managers and the last updater.
 * Every value is a string, and nothing here parses or checks it.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import java.io.Serializable;

/**
 * 评分组概要
 */
public class MsGroupShortVo implements Serializable {
    private String id;
    private String groupname;
    /**
     * The mode is kept as a text code rather than a number, so compare it with equals on the
     * string.
     */
    private String type;//1 直接评分 2 精细评分
    private String state;//1 产值绩效系数启用
    /**
     * This is one joined string, not a list. Callers must split it themselves to reach individual
     * names.
     */
    private String bpeoplename;//被评分人，逗号分隔
    private String zhAuthority;//管理人
    private String updateName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBpeoplename() {
        return bpeoplename;
    }

    public void setBpeoplename(String bpeoplename) {
        this.bpeoplename = bpeoplename;
    }

    public String getZhAuthority() {
        return zhAuthority;
    }

    public void setZhAuthority(String zhAuthority) {
        this.zhAuthority = zhAuthority;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }
}
