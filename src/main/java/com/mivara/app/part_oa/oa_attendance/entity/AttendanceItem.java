/*
 * Holds one attendance record as a mutable bean of mostly String fields. Each field is read and
 * written only through its own getter and setter, with no checks or conversion. Times and statuses
 * stay as text, so any parsing or comparison happens in code that reads the item. Being
 * Serializable lets instances go through Java serialization as a whole, and AttendanceVo collects
 * them in its card list.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

import java.io.Serializable;

/**
 * 每条数据
 */
public class AttendanceItem implements Serializable {
    /**
     * Most time fields come paired with a matching *_status String, but nothing links the two.
     * Setting a time leaves its status as it was, so callers must update both together.
     */
    private String startTime;
    private String period;
    private String middle_time;
    private String middle_time_status;
    private String should_start_time;
    private String should_start_time_status;
    private String dakanameone;
    private String allow_end_time_status;
    private String allow_end_time;
    private String allow_start_time_status;
    private String allow_start_time;
    private String patch_status;

    /**
     * The fields from here to imgUrl carry application, audit, card and image data as plain
     * Strings. None has a default, so each reads null until set.
     */
    private String applyid;
    private String status;
    private String auditstatus;
    private String patch_card;
    private String remark;
    private String imgUrl;
    private String c_status;//下班卡状态
    private String s_status;//上班卡状态

    /**
     * The field is named isFreePeriod but is exposed through isFreePeriod() and setFreePeriod().
     * Bean-style tools therefore see a property called freePeriod, while field-based mappers see
     * isFreePeriod. It defaults to false.
     */
    private boolean isFreePeriod;//是否是自由时段
    /**
     * A primitive int, so an item never given an interval reads 0 rather than null.
     */
    private int interval;
    /**
     * Starts at "-1" instead of null, so code that reads it before any set still gets one of the
     * values listed in the comment.
     */
    private String intervalSwitch="-1";//-1:无值0:已打上班卡,1:已打下班卡 2:已都打完，只剩描述文字
    /**
     * Defaults to "0". Like intervalSwitch, it is never null unless a caller sets null.
     */
    private String myState="0";
    /**
     * cardTimeBtn, cardTimeBtnStr, cardTimeNewStr and cardEmpId have no defaults and are set
     * separately from intervalSwitch. Nothing in this class keeps them consistent with it.
     */
    private String cardTimeBtn;
    private String cardTimeBtnStr;
    private String cardTimeNewStr;
    private String cardEmpId;

    public String getCardEmpId() {
        return cardEmpId;
    }

    public void setCardEmpId(String cardEmpId) {
        this.cardEmpId = cardEmpId;
    }

    public String getCardTimeBtn() {
        return cardTimeBtn;
    }

    public void setCardTimeBtn(String cardTimeBtn) {
        this.cardTimeBtn = cardTimeBtn;
    }

    public String getCardTimeBtnStr() {
        return cardTimeBtnStr;
    }

    public void setCardTimeBtnStr(String cardTimeBtnStr) {
        this.cardTimeBtnStr = cardTimeBtnStr;
    }

    public String getCardTimeNewStr() {
        return cardTimeNewStr;
    }

    public void setCardTimeNewStr(String cardTimeNewStr) {
        this.cardTimeNewStr = cardTimeNewStr;
    }

    public String getIntervalSwitch() {
        return intervalSwitch;
    }

    public void setIntervalSwitch(String intervalSwitch) {
        this.intervalSwitch = intervalSwitch;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Returns the isFreePeriod field. The setter below assigns it without "this.", which works
     * only because its parameter is named freePeriod and so does not shadow the field.
     */
    public boolean isFreePeriod() {
        return isFreePeriod;
    }

    public void setFreePeriod(boolean freePeriod) {
        isFreePeriod = freePeriod;
    }

    public String getS_status() {
        return s_status;
    }

    public void setS_status(String s_status) {
        this.s_status = s_status;
    }

    public String getC_status() {
        return c_status;
    }

    public void setC_status(String c_status) {
        this.c_status = c_status;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuditstatus() {
        return auditstatus;
    }

    public void setAuditstatus(String auditstatus) {
        this.auditstatus = auditstatus;
    }

    public String getApplyid() {
        return applyid;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public String getPatch_card() {
        return patch_card;
    }

    public void setPatch_card(String patch_card) {
        this.patch_card = patch_card;
    }


    public String getMyState() {
        return myState;
    }

    /**
     * Accepts any String, including null, and replaces the "0" default with it.
     */
    public void setMyState(String myState) {
        this.myState = myState;
    }

    public String getDakanameone() {
        return dakanameone;
    }

    public void setDakanameone(String dakanameone) {
        this.dakanameone = dakanameone;
    }

    public String getAllow_start_time() {
        return allow_start_time;
    }

    public void setAllow_start_time(String allow_start_time) {
        this.allow_start_time = allow_start_time;
    }

    public String getAllow_start_time_status() {
        return allow_start_time_status;
    }

    public void setAllow_start_time_status(String allow_start_time_status) {
        this.allow_start_time_status = allow_start_time_status;
    }

    public String getAllow_end_time() {
        return allow_end_time;
    }

    public void setAllow_end_time(String allow_end_time) {
        this.allow_end_time = allow_end_time;
    }

    public String getAllow_end_time_status() {
        return allow_end_time_status;
    }

    public void setAllow_end_time_status(String allow_end_time_status) {
        this.allow_end_time_status = allow_end_time_status;
    }

    public String getPatch_status() {
        return patch_status;
    }

    public void setPatch_status(String patch_status) {
        this.patch_status = patch_status;
    }

    public String getShould_start_time() {
        return should_start_time;
    }

    public void setShould_start_time(String should_start_time) {
        this.should_start_time = should_start_time;
    }

    public String getShould_start_time_status() {
        return should_start_time_status;
    }

    public void setShould_start_time_status(String should_start_time_status) {
        this.should_start_time_status = should_start_time_status;
    }

    public String getMiddle_time() {
        return middle_time;
    }

    public void setMiddle_time(String middle_time) {
        this.middle_time = middle_time;
    }

    public String getMiddle_time_status() {
        return middle_time_status;
    }

    public void setMiddle_time_status(String middle_time_status) {
        this.middle_time_status = middle_time_status;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


}
