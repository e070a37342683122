/*
 * Plain data holder for one message: id, title, remark, params, add time, type id and viewClick.
 * All are kept as Strings, with simple getters and setters and no checks.
 */
package com.mivara.app.home.part_massage.entity;

public class MessageSysVo {
    private String id;
    private String params;
    /**
     * The add time stays a String; parsing or formatting is left to callers.
     */
    private String rawAddTime;
    private String remark;
    private String title;
    /**
     * typeId is a String too, so matching it needs string comparison.
     */
    private String typeId;
    private String viewClick;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getRawAddTime() {
        return rawAddTime;
    }

    public void setRawAddTime(String rawAddTime) {
        this.rawAddTime = rawAddTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getViewClick() {
        return viewClick;
    }

    public void setViewClick(String viewClick) {
        this.viewClick = viewClick;
    }
}
