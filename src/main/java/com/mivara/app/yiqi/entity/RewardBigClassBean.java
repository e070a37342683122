/*
 * Describes a top-level reward category: id, title, a type string, its organization, child reward
 * types, two independent selection flags and an int type. All the fields are plain state set
 * through the setters, with nothing derived between them.
 */
package com.mivara.app.yiqi.entity;

import java.util.List;

public class RewardBigClassBean {

    private String id;
    private String rewardtitle;
    /**
     * rewardtype (a String) and type (an int) are separate fields, set independently; nothing here
     * keeps them consistent.
     */
    private String rewardtype;
    private Organization org;
    /**
     * Null until set, so callers that iterate the children must handle null.
     */
    private List<ChildRewardtypeBean> childList;
    /**
     * Defaults to false.
     */
    private boolean checked;
    /**
     * Explicitly false, the same as the default; it is stored apart from checked, so the two flags
     * can differ.
     */
    private boolean childchecked=false;
    private int type;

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
