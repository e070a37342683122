/*
 * Serializable record of one discussion entry on a production value project. It holds who posted
 * it (employee id, name, avatar path and sex), the entry kind, text, two media paths and the
 * creation time, plus three int fields and two flags. Every field has a plain getter and setter,
 * and no accessor checks or converts its value.
 */
package com.mivara.app.part_cz.cz_project.entity;

import java.io.Serializable;

/**
 * 产值项目的一条讨论：文字、图片、视频或语音
 */
public class ChatModle implements Serializable {
    private String id;
    private String empid;
    private String empname;
    private String imgurl;
    private String sex;
    /**
     * type is a String, so compare it with equals, for example "2".equals(getType()), never with
     * ==.
     */
    private String type;//1 文字 2 图片 3 视频 4 语音
    private String comments;
    private String path;
    private String path2;//视频地址
    /**
     * The creation time is stored as text; this class neither parses nor formats it.
     */
    private String createtime;
    /**
     * The three int fields start at 0 and both boolean flags start false until a setter runs. A
     * freshly deserialized or constructed entry therefore reports zero lengths and both flags off.
     */
    private int audioLength;
    private int voiceLength;
    private int curVoice;
    private boolean voiceIsStart;
    private boolean needUpload;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath2() {
        return path2;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public int getCurVoice() {
        return curVoice;
    }

    public void setCurVoice(int curVoice) {
        this.curVoice = curVoice;
    }

    public boolean isVoiceIsStart() {
        return voiceIsStart;
    }

    public void setVoiceIsStart(boolean voiceIsStart) {
        this.voiceIsStart = voiceIsStart;
    }

    public boolean isNeedUpload() {
        return needUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }
}
