/*
 * Mutable holder for one exam item: an id, item text, a state string and a selection flag, exposed
 * through plain getters and setters.
 */
package com.mivara.app.part_oa.oa_test.entity;

public class ExamItemVo {
    private String id;
    private String item;
    private String state;
    /**
     * Starts as false until setSelected is called, and is the only field here that is not a
     * String.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
