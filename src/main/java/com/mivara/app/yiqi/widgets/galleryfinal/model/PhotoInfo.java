/*
 * Serializable record for one picked image: an int id, a local file path and its width and height.
 * All four fields are set through plain setters with no checks.
 */
package com.mivara.app.yiqi.widgets.galleryfinal.model;

import java.io.Serializable;

/**
 * 选中的一张图片：编号、本地路径、宽高
 */
public class PhotoInfo implements Serializable {

    private int photoId;
    private String photoPath;
    /**
     * Width and height stay 0 until set, and nothing here checks them against the file at
     * photoPath.
     */
    private int width;
    private int height;

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
