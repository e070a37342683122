/*
 * Mutable holder for nineteen int counters and a type string, read and written through plain
 * getters and setters. Every counter starts at 0 and type starts at an empty string. Two snapshots
 * are compared field by field with the equals(MessageCount) overload, while toString prints only a
 * subset of the fields.
 */
package com.mivara.app.home.part_application.entity;

public class MessageCount {
    //未同意的申请数
    private int grantShenqingCount;
    //下达给目标的数
    private int grantXiadaCount;
    //审核数
    private int grantShenheCount;
    //总数
    private int grantCount;
    //不做数
    private int doNotCount;
    //休假数
    private int vacationCount;
    /**
     * Starts as an empty string rather than null, so toString prints type='' when it is never set.
     * equals does not compare it.
     */
    private String type = "";
    //共享数
    private int shareCount;
    //共享回复数
    private int shareCounts;
    //大课数
    private int dakeClassCount;
    //分组考勤 绩效提报数
    private int czOutPutCount;
    /**
     * czGrantCounts, czEventCounts, czWuxiao and jkEventCounts are all compared by equals, but
     * none of them is printed by toString.
     */
    private int czGrantCounts;
    private int czEventCounts;
    private int czWuxiao;
    private int jkEventCounts;
    // 悦事通总数
    private int sumCount;
    //审批未发布数量
    private int spOutPutCount;
    /**
     * Printed by toString but not compared by equals.
     */
    private int tatgetXiadaCount;
    /**
     * Neither printed by toString nor compared by equals.
     */
    private int cardCounts;
    //未审核 日志
    private int notReviewedLogCount;


    /**
     * grantCount is compared in equals but not printed in toString, so two objects can print the
     * same line while equals returns false.
     */
    public int getGrantCount() {
        return grantCount;
    }

    public void setGrantCount(int grantCount) {
        this.grantCount = grantCount;
    }

    public int getNotReviewedLogCount() {
        return notReviewedLogCount;
    }

    public void setNotReviewedLogCount(int notReviewedLogCount) {
        this.notReviewedLogCount = notReviewedLogCount;
    }

    public int getSpOutPutCount() {
        return spOutPutCount;
    }

    public void setSpOutPutCount(int spOutPutCount) {
        this.spOutPutCount = spOutPutCount;
    }

    public int getCardCounts() {
        return cardCounts;
    }

    public void setCardCounts(int cardCounts) {
        this.cardCounts = cardCounts;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getGrantShenqingCount() {
        return grantShenqingCount;
    }

    public void setGrantShenqingCount(int grantShenqingCount) {
        this.grantShenqingCount = grantShenqingCount;
    }

    public int getGrantXiadaCount() {
        return grantXiadaCount;
    }

    public void setGrantXiadaCount(int grantXiadaCount) {
        this.grantXiadaCount = grantXiadaCount;
    }

    public int getGrantShenheCount() {
        return grantShenheCount;
    }

    public void setGrantShenheCount(int grantShenheCount) {
        this.grantShenheCount = grantShenheCount;
    }

    public int getTatgetXiadaCount() {
        return tatgetXiadaCount;
    }

    public void setTatgetXiadaCount(int tatgetXiadaCount) {
        this.tatgetXiadaCount = tatgetXiadaCount;
    }

    public int getDoNotCount() {
        return doNotCount;
    }

    public void setDoNotCount(int doNotCount) {
        this.doNotCount = doNotCount;
    }

    public int getVacationCount() {
        return vacationCount;
    }

    public void setVacationCount(int vacationCount) {
        this.vacationCount = vacationCount;
    }

    public int getDakeClassCount() {
        return dakeClassCount;
    }

    public void setDakeClassCount(int dakeClassCount) {
        this.dakeClassCount = dakeClassCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getShareCounts() {
        return shareCounts;
    }

    public void setShareCounts(int shareCounts) {
        this.shareCounts = shareCounts;
    }

    public int getCzGrantCounts() {
        return czGrantCounts;
    }

    public void setCzGrantCounts(int czGrantCounts) {
        this.czGrantCounts = czGrantCounts;
    }

    public int getCzEventCounts() {
        return czEventCounts;
    }

    public void setCzEventCounts(int czEventCounts) {
        this.czEventCounts = czEventCounts;
    }

    public int getCzWuxiao() {
        return czWuxiao;
    }

    public void setCzWuxiao(int czWuxiao) {
        this.czWuxiao = czWuxiao;
    }

    public int getJkEventCounts() {
        return jkEventCounts;
    }

    public void setJkEventCounts(int jkEventCounts) {
        this.jkEventCounts = jkEventCounts;
    }

    public int getCzOutPutCount() {
        return czOutPutCount;
    }

    public void setCzOutPutCount(int czOutPutCount) {
        this.czOutPutCount = czOutPutCount;
    }

    public int getSumCount() {
        return sumCount;
    }

    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }

    /**
     * Compares sixteen counters with ==. type, spOutPutCount, tatgetXiadaCount and cardCounts are
     * left out, so two objects that differ only in those return true. The parameter type is
     * MessageCount, so this overloads Object.equals instead of overriding it, and it is picked
     * only when the argument's static type is MessageCount. A null argument throws
     * NullPointerException on the first getter call.
     */
    public boolean equals(MessageCount newMsg){
        return grantShenqingCount == newMsg.getGrantShenqingCount() &&
                grantXiadaCount == newMsg.getGrantXiadaCount() &&
                grantShenheCount == newMsg.getGrantShenheCount() &&
                grantCount == newMsg.getGrantCount() &&
                doNotCount == newMsg.getDoNotCount() &&
                vacationCount == newMsg.getVacationCount() &&
                dakeClassCount == newMsg.getDakeClassCount() &&
                shareCount == newMsg.getShareCount() &&
                shareCounts == newMsg.getShareCounts() &&
                czGrantCounts == newMsg.getCzGrantCounts() &&
                czEventCounts == newMsg.getCzEventCounts() &&
                czWuxiao == newMsg.getCzWuxiao() &&
                jkEventCounts == newMsg.getJkEventCounts() &&
                czOutPutCount == newMsg.getCzOutPutCount() &&
                sumCount == newMsg.getSumCount() &&
                notReviewedLogCount==newMsg.getNotReviewedLogCount();
    }

    /**
     * Prints only the three grant counters grantShenqingCount, grantXiadaCount and
     * grantShenheCount, plus tatgetXiadaCount, doNotCount, vacationCount and type. Each number is
     * wrapped in single quotes, so a grantShenqingCount of 3 appears as grantShenqingCount='3'.
     */
    @Override
    public String toString() {
        return "MessageCount{" +
            "grantShenqingCount='" + grantShenqingCount + '\'' +
            ", grantXiadaCount='" + grantXiadaCount + '\'' +
            ", grantShenheCount='" + grantShenheCount + '\'' +
            ", tatgetXiadaCount='" + tatgetXiadaCount + '\'' +
            ", doNotCount='" + doNotCount + '\'' +
            ", vacationCount='" + vacationCount + '\'' +
            ", type='" + type + '\'' +
            '}';
    }
}
