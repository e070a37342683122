/*
 * Serializable holder for one path string; it has the same shape as Image but is a separate type.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 上传后的图片路径
 */
public class ImagePath implements Serializable {

    private static final long serialVersionUID = 1L;

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
