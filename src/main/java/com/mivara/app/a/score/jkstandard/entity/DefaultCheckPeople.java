/*
 * Pairs one checkedname with one checkedid as plain strings; the setters store values without
 * checks and the getters return them as stored.
 */
package com.mivara.app.a.score.jkstandard.entity;

/**
 *@description 审批人名,审批人ID
 */
public class DefaultCheckPeople {

    private String checkedname;

    private String checkedid;


    public String getCheckedname() {
        return checkedname;
    }

    public void setCheckedname(String checkedname) {
        this.checkedname = checkedname;
    }

    public String getCheckedid() {
        return checkedid;
    }

    public void setCheckedid(String checkedid) {
        this.checkedid = checkedid;
    }

}
