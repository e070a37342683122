/*
 * Holds one employee's timing settings: identity fields, a creation time, two shortcutCardEmp
 * values, and two parallel groups of window fields, marked 上班 and 下班 by the existing comments.
 * Each group has a clock begin and end, a speed begin and end, and a switch. All are Strings with
 * no checks, so a begin may be later than its end and a switch may hold any text. Readers must
 * parse and validate times themselves, and unset fields read null.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class KqFastSettingVo {
    private String empid;
    private String orgid;
    private String empname;

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getShortcutCardEmpOn() {
        return shortcutCardEmpOn;
    }

    public void setShortcutCardEmpOn(String shortcutCardEmpOn) {
        this.shortcutCardEmpOn = shortcutCardEmpOn;
    }

    public String getShortcutCardEmpOff() {
        return shortcutCardEmpOff;
    }

    public void setShortcutCardEmpOff(String shortcutCardEmpOff) {
        this.shortcutCardEmpOff = shortcutCardEmpOff;
    }

    /**
     * Declared after their accessors. shortcutCardEmpOn and shortcutCardEmpOff are separate
     * Strings, so setting one leaves the other unchanged.
     */
    private String create_time;
    private String shortcutCardEmpOn;
    private String shortcutCardEmpOff;
    //上班
    private String clockonBegintime;
    /**
     * The on group here and the off group below have the same five fields in the same order. No
     * code links them, so each group is read and written on its own, and a field added to one has
     * no counterpart in the other unless it is added there too.
     */
    private String clockonEndtime;
    private String speedonBegintime;
    private String speedonEndtime;
    /**
     * The switch is a String, not a boolean, so it may be null or any text. Callers decide which
     * values count as enabled.
     */
    private String speedonSwitch;
    //下班
    private String clockoffBegintime;
    private String clockoffEndtime;
    private String speedoffBegintime;
    private String speedoffEndtime;
    private String speedoffSwitch;

    /**
     * The accessors from here follow the on group, then the off group, with clock fields before
     * speed fields, and each touches exactly one field.
     */
    public String getClockonBegintime() {
        return clockonBegintime;
    }

    public void setClockonBegintime(String clockonBegintime) {
        this.clockonBegintime = clockonBegintime;
    }

    public String getClockonEndtime() {
        return clockonEndtime;
    }

    public void setClockonEndtime(String clockonEndtime) {
        this.clockonEndtime = clockonEndtime;
    }

    public String getClockoffBegintime() {
        return clockoffBegintime;
    }

    public void setClockoffBegintime(String clockoffBegintime) {
        this.clockoffBegintime = clockoffBegintime;
    }

    public String getClockoffEndtime() {
        return clockoffEndtime;
    }

    public void setClockoffEndtime(String clockoffEndtime) {
        this.clockoffEndtime = clockoffEndtime;
    }

    public String getSpeedonBegintime() {
        return speedonBegintime;
    }

    public void setSpeedonBegintime(String speedonBegintime) {
        this.speedonBegintime = speedonBegintime;
    }

    public String getSpeedonEndtime() {
        return speedonEndtime;
    }

    public void setSpeedonEndtime(String speedonEndtime) {
        this.speedonEndtime = speedonEndtime;
    }

    public String getSpeedonSwitch() {
        return speedonSwitch;
    }

    public void setSpeedonSwitch(String speedonSwitch) {
        this.speedonSwitch = speedonSwitch;
    }

    public String getSpeedoffBegintime() {
        return speedoffBegintime;
    }

    public void setSpeedoffBegintime(String speedoffBegintime) {
        this.speedoffBegintime = speedoffBegintime;
    }

    public String getSpeedoffEndtime() {
        return speedoffEndtime;
    }

    public void setSpeedoffEndtime(String speedoffEndtime) {
        this.speedoffEndtime = speedoffEndtime;
    }

    public String getSpeedoffSwitch() {
        return speedoffSwitch;
    }

    public void setSpeedoffSwitch(String speedoffSwitch) {
        this.speedoffSwitch = speedoffSwitch;
    }


}
