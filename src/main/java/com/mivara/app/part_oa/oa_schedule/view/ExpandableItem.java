/*
 * Mutable pair of an int resource id and a title string, set in the constructor and changeable
 * through setters, with no validation.
 */
package com.mivara.app.part_oa.oa_schedule.view;

/**
 * 展开式菜单中的一项：图标资源和文字
 */
public class ExpandableItem {

    private int resourceId;
    private String title;

    public ExpandableItem(int resourceId, String title) {
        this.resourceId = resourceId;
        this.title = title;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
