/*
 * Mutable holder for one missed-punch entry: punch time, date, weekday label, the missed time and
 * an audit status code. Each is kept as a String, with plain getters and setters and no checks.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.entity;

public class LossCardEmpItem {
    private String dakaStr;//打卡时间
    private String date;//日期
    private String weekstr;//星期

    private String poidStr;//遗漏打卡的时间
    /**
     * 0 无
     * 1 待审核
     * 2 已通过
     * 3 未通过
     */
    private String auditstatu;//审核状态

    public String getDakaStr() {
        return dakaStr;
    }

    public void setDakaStr(String dakaStr) {
        this.dakaStr = dakaStr;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeekstr() {
        return weekstr;
    }

    public void setWeekstr(String weekstr) {
        this.weekstr = weekstr;
    }

    public String getPoidStr() {
        return poidStr;
    }

    public void setPoidStr(String poidStr) {
        this.poidStr = poidStr;
    }

    public String getAuditstatu() {
        return auditstatu;
    }

    /**
     * Stores whatever string it is given; nothing here checks it against the 0 to 3 codes listed
     * on the field.
     */
    public void setAuditstatu(String auditstatu) {
        this.auditstatu = auditstatu;
    }
}
