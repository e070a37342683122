/*
 * Plain data holder for a video type: id, typeName, remark, path and maxNum, all Strings with
 * plain getters and setters.
 */
package com.mivara.app.account_mng.entity;

public class VideoTypeVo {
    private String id;
    /**
     * maxNum is text, so a caller that needs a number must parse it and handle null or non-numeric
     * values.
     */
    private String maxNum;
    private String path;
    private String remark;
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
