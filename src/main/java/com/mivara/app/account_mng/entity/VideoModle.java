/*
 * Plain data holder for one enterprise video as fetched. It is Serializable, so a whole instance
 * can travel as an Intent extra; the video list screen attaches one under "videoModel". The list
 * adapter reads title, longTimes, coverPath, path, statu2, id and tyVideoPathTimesList from it to
 * build a Video. The getters return fields as set, with only Java's defaults: null for Strings and
 * the nested object, zero for numbers.
 */
package com.mivara.app.account_mng.entity;

import java.io.Serializable;

/**
 * Serializable also requires every field type to be serializable. VideoPropertyVo is, and a field
 * of a type that is not would make serializing an instance throw NotSerializableException.
 */
public class VideoModle implements Serializable {
    private String abbreviationPath;
    private String coverPath;
    private String hostLecturer;
    private String id;
    private String lecturerIntroduction;
    /**
     * An int that the adapter multiplies by 1000 into Video's millisecond length; for example, 125
     * becomes 125000.
     */
    private int longTimes;
    private String parentId;
    private String path;
    /**
     * playNum and upNum are floats, so whole numbers above 16777216 can no longer all be held
     * exactly.
     */
    private float playNum;
    /**
     * The price is text; nothing here parses it into a number.
     */
    private String price;
    /**
     * The adapter treats "1" as a video that plays only when tyVideoPathTimesList's statu is
     * something other than "0"; any other value, null included, plays.
     */
    private String statu2;
    private String subtitle;
    private String title;
    /**
     * A single VideoPropertyVo that may be null; the adapter checks it for null before reading
     * statu.
     */
    private VideoPropertyVo tyVideoPathTimesList;
    private float upNum;
    private String videoDetails;

    public String getAbbreviationPath() {
        return abbreviationPath;
    }

    public void setAbbreviationPath(String abbreviationPath) {
        this.abbreviationPath = abbreviationPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getHostLecturer() {
        return hostLecturer;
    }

    public void setHostLecturer(String hostLecturer) {
        this.hostLecturer = hostLecturer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLecturerIntroduction() {
        return lecturerIntroduction;
    }

    public void setLecturerIntroduction(String lecturerIntroduction) {
        this.lecturerIntroduction = lecturerIntroduction;
    }

    public int getLongTimes() {
        return longTimes;
    }

    public void setLongTimes(int longTimes) {
        this.longTimes = longTimes;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public float getPlayNum() {
        return playNum;
    }

    public void setPlayNum(float playNum) {
        this.playNum = playNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatu2() {
        return statu2;
    }

    public void setStatu2(String statu2) {
        this.statu2 = statu2;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VideoPropertyVo getTyVideoPathTimesList() {
        return tyVideoPathTimesList;
    }

    public void setTyVideoPathTimesList(VideoPropertyVo tyVideoPathTimesList) {
        this.tyVideoPathTimesList = tyVideoPathTimesList;
    }

    public float getUpNum() {
        return upNum;
    }

    public void setUpNum(float upNum) {
        this.upNum = upNum;
    }

    public String getVideoDetails() {
        return videoDetails;
    }

    public void setVideoDetails(String videoDetails) {
        this.videoDetails = videoDetails;
    }
}
