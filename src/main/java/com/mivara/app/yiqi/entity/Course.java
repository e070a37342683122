/*
 * Serializable pair of strings, a URL and a show value, each stored and returned unchanged with no
 * validation.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;

/**
 * 课程入口
 */
public class Course implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    private String show;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
