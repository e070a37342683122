/*
 * Holds one log template as it is passed between screens: who added it and who last changed it and
 * when, its name, image and voice values, the item list, a selection flag and a deleteids string.
 * Being Serializable lets an instance travel in an Intent or Bundle. Serialization also walks the
 * item list, so the list and its elements must be serializable for that to work. The getters and
 * setters store and return values as given, with no copying or checks.
 */
package com.mivara.app.part_oa.oa_log_book.entity;

import java.io.Serializable;
import java.util.List;

public class LogModleVo implements Serializable {
    private String addName;
    private String addTime;
    private String id;
    private String image;
    private List<LogModleItemVo> list;
    private String tempName;
    private String updateName;
    private String updateTime;
    private String voice;
    /**
     * Defaults to false until setSelecte is called.
     */
    private boolean selecte;
    private String deleteids;

    public String getAddName() {
        return addName;
    }

    public void setAddName(String addName) {
        this.addName = addName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object. It is null
     * until setList is called.
     */
    public List<LogModleItemVo> getList() {
        return list;
    }

    public void setList(List<LogModleItemVo> list) {
        this.list = list;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public boolean isSelecte() {
        return selecte;
    }

    public void setSelecte(boolean selecte) {
        this.selecte = selecte;
    }

    public String getDeleteids() {
        return deleteids;
    }

    public void setDeleteids(String deleteids) {
        this.deleteids = deleteids;
    }
}
