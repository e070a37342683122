/*
 * Serializable feedback payload of two strings, the text field feeresc and an image URL field,
 * passed through unchanged.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 意见反馈
 */
public class FeedBack implements Serializable {

    private static final long serialVersionUID = 1L;

    private String feeresc;

    private String imgurl;

    public String getFeeresc() {
        return feeresc;
    }

    public void setFeeresc(String feeresc) {
        this.feeresc = feeresc;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
