/*
 * Carries attendance summary values: three Strings declared together, three boolean flags, two
 * counts kept as Strings, and the shortcut_card value. Accessors only read or write their fields.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class KqHomeVo {
    /**
     * chu, chi and zao share one declaration; all three are Strings and null until set.
     */
    private String chu,chi,zao;
    /**
     * The three booleans default to false, so an instance built without setting them reports every
     * flag as off.
     */
    private boolean dakaFlag;
    private boolean attendance_punchadd;
    private boolean attendance_punchedit;
    /**
     * number is a String like number2, so a count arrives as text. A null means no value rather
     * than zero.
     */
    private String number;
    private String number2;//事务提醒已打卡人数
    /**
     * Stored as a String rather than a boolean, so its meaning depends on the text the producer
     * sends.
     */
    private String shortcut_card;//快速打卡


    public String getShortcut_card() {
        return shortcut_card;
    }

    public void setShortcut_card(String shortcut_card) {
        this.shortcut_card = shortcut_card;
    }

    public String getNumber2() {
        return number2;
    }

    public void setNumber2(String number2) {
        this.number2 = number2;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isAttendance_punchadd() {
        return attendance_punchadd;
    }

    public void setAttendance_punchadd(boolean attendance_punchadd) {
        this.attendance_punchadd = attendance_punchadd;
    }

    public boolean isAttendance_punchedit() {
        return attendance_punchedit;
    }

    public void setAttendance_punchedit(boolean attendance_punchedit) {
        this.attendance_punchedit = attendance_punchedit;
    }

    public boolean isDakaFlag() {
        return dakaFlag;
    }

    public void setDakaFlag(boolean dakaFlag) {
        this.dakaFlag = dakaFlag;
    }

    public String getChu() {
        return chu;
    }

    public void setChu(String chu) {
        this.chu = chu;
    }

    public String getChi() {
        return chi;
    }

    public void setChi(String chi) {
        this.chi = chi;
    }

    public String getZao() {
        return zao;
    }

    public void setZao(String zao) {
        this.zao = zao;
    }
}
