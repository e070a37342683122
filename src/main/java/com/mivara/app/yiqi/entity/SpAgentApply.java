/*
 * Holds one apply setting: an id, a switch tag, a type both as an int and as text, and a list of
 * apply types.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SpAgentApply implements Serializable {

    private String id;
    /**
     * switchTag and spType default to 0 until set.
     */
    private int switchTag;
    private int spType;
    /**
     * Set separately from spType; nothing here keeps the text and the int in step.
     */
    private String spTypeStr;
    /**
     * Starts as an empty ArrayList, so the getter returns a non-null list until setApplyTypeList
     * replaces it, which may store null.
     */
    private ArrayList<ApplyTypeList> applyTypeList = new ArrayList<>();

    public ArrayList<ApplyTypeList> getApplyTypeList() {
        return applyTypeList;
    }

    public void setApplyTypeList(ArrayList<ApplyTypeList> applyTypeList) {
        this.applyTypeList = applyTypeList;
    }

    public int getSpType() {
        return spType;
    }

    public void setSpType(int spType) {
        this.spType = spType;
    }

    public int getSwitchTag() {
        return switchTag;
    }

    public void setSwitchTag(int switchTag) {
        this.switchTag = switchTag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpTypeStr() {
        return spTypeStr;
    }

    public void setSpTypeStr(String spTypeStr) {
        this.spTypeStr = spTypeStr;
    }
}
