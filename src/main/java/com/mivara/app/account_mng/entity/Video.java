/*
 * Immutable value built once per row by the enterprise video adapter. It has only a constructor
 * and getters, so a changed video means building a new instance.
 */
package com.mivara.app.account_mng.entity;

/**
 * 播放器要用的一条视频：标题、时长（毫秒）、封面、地址、是否可看（已付费或免费）、视频 id
 */
public class Video {
    private String title;
    /**
     * In milliseconds; the adapter passes VideoModle's longTimes multiplied by 1000.
     */
    private long length;
    private String imageUrl;
    private String videoUrl;
    /**
     * The adapter fills this from its canPlay check.
     */
    private boolean hasPay;
    private String videoId;

    public Video(String title, long length, String imageUrl, String videoUrl, boolean hasPay, String videoId) {
        this.title = title;
        this.length = length;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.hasPay = hasPay;
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public long getLength() {
        return length;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean getHasPay() {
        return hasPay;
    }

    public String getVideoId() {
        return videoId;
    }
}
