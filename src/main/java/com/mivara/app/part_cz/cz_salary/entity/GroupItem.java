/*
 * Bundles one group's heading data with its list of ChildItem children and its check state, as
 * public fields that also have getters and setters. No method updates one field from another. A
 * caller that changes childList or a child's check state must therefore update childChkCount and
 * the flags itself.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import com.mivara.app.home.part_contact.entity.DepartmentEmployee;
import com.mivara.app.yiqi.entity.YqPointEvent;

import java.util.List;

public class GroupItem {
    public String         title;
    public DepartmentEmployee       organ;
    /**
     * Null until set; the getter returns the same list, so changes made through it change this
     * item.
     */
    public List<ChildItem> childList;
    public YqPointEvent                                     entity;
    /**
     * Defaults to 0; the values it takes are chosen by callers and are not defined here.
     */
    public int                                              type;
    /**
     * Starts at 0 and changes only through the setter or a direct field write; it is never
     * recomputed from childList.
     */
    public int childChkCount     = 0;
    public boolean            ivCheck;
    public boolean            titleCheck;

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

    public DepartmentEmployee getOrgan() {
        return organ;
    }

    public void setOrgan(DepartmentEmployee organ) {
        this.organ = organ;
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

    public List<ChildItem> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildItem> childList) {
        this.childList = childList;
    }

    public YqPointEvent getEntity() {
        return entity;
    }

    public void setEntity(YqPointEvent entity) {
        this.entity = entity;
    }

}
