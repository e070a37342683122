/*
 * Serializable value holder for one leave type; the getters and setters store values as given.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 请假类型：id、名称 title；readOnly 为 1 时是系统默认类型，不可编辑或移除。
 */
public class ApplyTypeList implements Serializable {
    private String id;
    private String title;
    /**
     * Primitive int, so a missing value reads as 0, not 1. No explicit serialVersionUID is
     * declared, so the JVM derives one from the class shape.
     */
    private int readOnly;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(int readOnly) {
        this.readOnly = readOnly;
    }
}
