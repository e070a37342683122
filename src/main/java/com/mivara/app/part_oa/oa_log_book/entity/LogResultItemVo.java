/*
 * Holds one log result entry: its name, remark, type, a required flag and a list of ChatModle
 * voice records. It is not Serializable, and must is false until set.
 */
package com.mivara.app.part_oa.oa_log_book.entity;

import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import java.util.ArrayList;

public class LogResultItemVo {
    /**
     * Declared as ArrayList rather than List, so setListVoice accepts only that concrete type. The
     * getter returns the stored list, not a copy.
     */
    private ArrayList<ChatModle> listVoice;
    private String name;
    private String remark;
    private boolean must;
    private String type;

    public ArrayList<ChatModle> getListVoice() {
        return listVoice;
    }

    public void setListVoice(ArrayList<ChatModle> listVoice) {
        this.listVoice = listVoice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
