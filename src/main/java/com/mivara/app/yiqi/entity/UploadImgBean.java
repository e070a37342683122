/*
 * Serializable bean pairing a list of file names with an int image rule code.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 上传图片（文件名与图片规则）
 */
public class UploadImgBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> fileName;
    /**
     * imgRule is a primitive int that reads 0 until set, while fileName stays null until a list is
     * assigned.
     */
    private int imgRule;

    public List<String> getFileName() {
        return fileName;
    }

    public void setFileName(List<String> fileName) {
        this.fileName = fileName;
    }

    public int getImgRule() {
        return imgRule;
    }

    public void setImgRule(int imgRule) {
        this.imgRule = imgRule;
    }
}
