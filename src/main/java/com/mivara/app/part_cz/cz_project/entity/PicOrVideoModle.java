/*
 * Serializable description of one attachment waiting to be sent. It holds its kind, a file path, a
 * second video path and a video id, an int length, and whether it needs compressing.
 */
package com.mivara.app.part_cz.cz_project.entity;

import java.io.Serializable;

/**
 * 待发送的图片、视频或语音
 */
public class PicOrVideoModle implements Serializable {
    /**
     * These are the values meant for name. Since name is a plain String and its setter accepts any
     * text, compare with equals, for example TYPE_VIDEO.equals(getName()).
     */
    public static final String TYPE_IMG = "img";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_AUDIO = "audio";
    private String name;//类型：TYPE_IMG / TYPE_VIDEO / TYPE_AUDIO
    private String path;
    private String videopath;
    private String videoId;
    private int len;
    /**
     * Defaults to false until setNeedCompress(true) is called.
     */
    private boolean needCompress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVideopath() {
        return videopath;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public boolean isNeedCompress() {
        return needCompress;
    }

    public void setNeedCompress(boolean needCompress) {
        this.needCompress = needCompress;
    }
}
