/*
 * Serializable holder for one selectable employee entry: server-provided id, title, picture path,
 * sex and reward type, plus a checked flag. The getters and setters store values unchanged.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 可选员工（奖励对象选择）
 */
public class ChildRewardtypeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String eventId;
    private String eventTitle;
    private String imagepath;
    private String sex;
    /**
     * Primitive int, so an absent value reads as 0.
     */
    private int rewardtype;
    /**
     * The selection state is kept on the entry itself; it starts false and travels with the object
     * when it is serialized.
     */
    private boolean checked;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getRewardtype() {
        return rewardtype;
    }

    public void setRewardtype(int rewardtype) {
        this.rewardtype = rewardtype;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
