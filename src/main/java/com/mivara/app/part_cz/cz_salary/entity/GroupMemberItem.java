/*
 * Holds one group entry with a title, two check flags, a selection count and two lists, one of
 * GroupMemberChildItem and one of OaSalaryOne. Every field is public and also has a getter and
 * setter, so code can read or write it either way, and both lists stay null until set.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.util.List;

public class GroupMemberItem {

    public int type;
    public String title;
    public boolean titleCheck;
    public boolean ivCheck;
    /**
     * Starts at 0, and nothing in this class changes it when childList or the flags change, so
     * whoever toggles a child has to keep it in step.
     */
    public int childChkCount=0;//选中的数量

    public List<GroupMemberChildItem> childList;

    public List<OaSalaryOne> list;

    public List<OaSalaryOne> getList() {
        return list;
    }

    public void setList(List<OaSalaryOne> list) {
        this.list = list;
    }

    public boolean isTitleCheck() {
        return titleCheck;
    }

    public void setTitleCheck(boolean titleCheck) {
        this.titleCheck = titleCheck;
    }

    public boolean isIvCheck() {
        return ivCheck;
    }

    public void setIvCheck(boolean ivCheck) {
        this.ivCheck = ivCheck;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChildChkCount() {
        return childChkCount;
    }

    public void setChildChkCount(int childChkCount) {
        this.childChkCount = childChkCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GroupMemberChildItem> getChildList() {
        return childList;
    }

    public void setChildList(List<GroupMemberChildItem> childList) {
        this.childList = childList;
    }
}
