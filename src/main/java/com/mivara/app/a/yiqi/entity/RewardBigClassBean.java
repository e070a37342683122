/*
 * Holds one reward category with its id, integer type, title and type text, a child list and an
 * Organization, plus two selection flags. The accessors store and return values by reference
 * without checks.
 */
package com.mivara.app.a.yiqi.entity;

import java.util.List;

public class RewardBigClassBean {
    private boolean checked;
    /**
     * The explicit false matches the default for boolean, so both flags start unchecked on a new
     * instance.
     */
    private boolean childchecked = false;

    private String id;
    private int type;
    private String rewardtitle;
    private String rewardtype;
    /**
     * Starts null; setChildList keeps the caller's list itself, so later changes to that list are
     * visible through getChildList.
     */
    private List<ChildRewardtypeBean> childList;
    private Organization org;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChildchecked() {
        return childchecked;
    }

    public void setChildchecked(boolean childchecked) {
        this.childchecked = childchecked;
    }

    public String getRewardtitle() {
        return rewardtitle;
    }

    public void setRewardtitle(String rewardtitle) {
        this.rewardtitle = rewardtitle;
    }

    public String getRewardtype() {
        return rewardtype;
    }

    public void setRewardtype(String rewardtype) {
        this.rewardtype = rewardtype;
    }

    public List<ChildRewardtypeBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ChildRewardtypeBean> childList) {
        this.childList = childList;
    }

    public Organization getOrg() {
        return org;
    }

    public void setOrg(Organization org) {
        this.org = org;
    }
}
