/*
 * Serializable holder for one path string, with no logic or validation.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 图片
 */
public class Image implements Serializable {

    private static final long serialVersionUID = 1L;

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
