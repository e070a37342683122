/*
 * Carries a set of counters as strings plus a type tag, filled and read through plain accessors
 * with no logic between them. The counters start at "0", so a fresh instance reads as zero for
 * anything a caller does not set; dakeClassCount alone starts null, and type starts empty. No
 * method derives one count from another, and toString prints only part of the state.
 */
package com.mivara.app.a.yiqi.entity;

public class MessageCount {
    /**
     * Each count is kept as text, so callers that compare or add counts must parse them; a setter
     * given null replaces the "0" default with null.
     */
    private String grantShenqingCount = "0";// 权限-待申请
    private String grantXiadaCount = "0";// 权限-待下达
    private String grantShenheCount = "0";// 权限-待审核

    private String tatgetZhixingCount = "0";// 目标-执行
    private String tatgetXiadaCount = "0";// 目标-下达

    private String doNotCount = "0";// 打卡
    private String vacationCount = "0";// 请假
    private String shareCount = "0";//分享
    private String shareCounts = "0";//我的分享
    /**
     * Unlike the counters above, it has no initializer, so its getter returns null until
     * setDakeClassCount is called.
     */
    private String dakeClassCount;//黄证书

    /**
     * Defaults to an empty string rather than null, so getType() on a fresh instance can be
     * compared without a null check.
     */
    private String type = "";

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getShareCounts() {
        return shareCounts;
    }

    public void setShareCounts(String shareCounts) {
        this.shareCounts = shareCounts;
    }

    public String getDakeClassCount() {
        return dakeClassCount;
    }

    public void setDakeClassCount(String dakeClassCount) {
        this.dakeClassCount = dakeClassCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The field initializers above still run with this no-argument constructor, so every counter
     * except dakeClassCount reads "0" afterwards.
     */
    public MessageCount() {
        super();
    }

    public String getGrantShenqingCount() {
        return grantShenqingCount;
    }

    public void setGrantShenqingCount(String grantShenqingCount) {
        this.grantShenqingCount = grantShenqingCount;
    }

    public String getGrantXiadaCount() {
        return grantXiadaCount;
    }

    public void setGrantXiadaCount(String grantXiadaCount) {
        this.grantXiadaCount = grantXiadaCount;
    }

    public String getGrantShenheCount() {
        return grantShenheCount;
    }

    public void setGrantShenheCount(String grantShenheCount) {
        this.grantShenheCount = grantShenheCount;
    }

    public String getTatgetZhixingCount() {
        return tatgetZhixingCount;
    }

    public void setTatgetZhixingCount(String tatgetZhixingCount) {
        this.tatgetZhixingCount = tatgetZhixingCount;
    }

    public String getTatgetXiadaCount() {
        return tatgetXiadaCount;
    }

    public void setTatgetXiadaCount(String tatgetXiadaCount) {
        this.tatgetXiadaCount = tatgetXiadaCount;
    }

    public String getDoNotCount() {
        return doNotCount;
    }

    public void setDoNotCount(String doNotCount) {
        this.doNotCount = doNotCount;
    }

    public String getVacationCount() {
        return vacationCount;
    }

    public void setVacationCount(String vacationCount) {
        this.vacationCount = vacationCount;
    }

    @Override
    public String toString() {
        // Prints grantShenqingCount through vacationCount and type; shareCount, shareCounts and
        // dakeClassCount are left out of the string.
        return "MessageCount{" +
                "grantShenqingCount='" + grantShenqingCount + '\'' +
                ", grantXiadaCount='" + grantXiadaCount + '\'' +
                ", grantShenheCount='" + grantShenheCount + '\'' +
                ", tatgetZhixingCount='" + tatgetZhixingCount + '\'' +
                ", tatgetXiadaCount='" + tatgetXiadaCount + '\'' +
                ", doNotCount='" + doNotCount + '\'' +
                ", vacationCount='" + vacationCount + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
