/*
 * Describes one parent entry: an id, a name, a hint text, a list of OaSalarySon children and a
 * float total. All values are only stored and returned, and none is computed here.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.util.ArrayList;

public class WagesSetParent {


    private  String parentId;

    private  String parentName;

    /**
     * Package-visible, unlike the other fields, so code in the same package can read or replace it
     * without the setter.
     */
    ArrayList<OaSalarySon> sonList;
    private float count;  //总和:小时*单价

    private  String hint;


    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public ArrayList<OaSalarySon> getSonList() {
        return sonList;
    }

    public void setSonList(ArrayList<OaSalarySon> sonList) {
        this.sonList = sonList;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }


    public float getCount() {
        return count;
    }

    /**
     * The value is stored as given; nothing here derives it from sonList.
     */
    public void setCount(float count) {
        this.count = count;
    }

}
