/*
 * Holds one playback quality option: its quality label, its resolution label and the video address
 * to play for it.
 */
package com.mivara.app.yiqi.utils.nicevideoplayer;

/**
 * 清晰度：名称（如 高清）、分辨率（如 720P）、对应的视频地址
 */
public class Clarity {

    public String grade;
    public String p;
    public String videoUrl;

    public Clarity(String grade, String p, String videoUrl) {
        this.grade = grade;
        this.p = p;
        this.videoUrl = videoUrl;
    }
}
