/*
 * Serializable holder for a department's id and display text, both plain strings that stay null
 * until set.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 部门（id、名称）
 */
public class MinDepartment implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
