/*
 * Carries one attendance group's state: group identity, several text fields, two boolean flags,
 * the free-period settings, a KqModeVo list and a list of AttendanceItem records. There is no
 * logic here; each accessor reads or writes one field. The list accessors pass the ArrayList
 * reference through unchanged, so callers share the list with this object.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.AttenFreeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;

import java.util.ArrayList;

public class AttendanceVo {
    private String groupid;
    private String dayWarning;
    private String one;
    private String two;
    private String groupname;
    private String zuiwan;
    private String zuizao;
    private String systime;
    /**
     * flag and deviceFlag are primitive booleans, so an unset value reads false.
     */
    private boolean flag;
    private boolean deviceFlag;
    /**
     * Stored as a String, so callers must compare against "1" or "0" as text. A null value matches
     * neither.
     */
    private String isoutemp;//1 不能打卡;0.能打卡
    private AttenFreeVo free_period;
    private String schedulingMethod;

    public String getSchedulingMethod() {
        return schedulingMethod;
    }

    public void setSchedulingMethod(String schedulingMethod) {
        this.schedulingMethod = schedulingMethod;
    }

    public AttenFreeVo getFree_period() {
        return free_period;
    }

    public void setFree_period(AttenFreeVo free_period) {
        this.free_period = free_period;
    }

    public String getIsoutemp() {
        return isoutemp;
    }

    public void setIsoutemp(String isoutemp) {
        this.isoutemp = isoutemp;
    }

    public boolean isDeviceFlag() {
        return deviceFlag;
    }

    public void setDeviceFlag(boolean deviceFlag) {
        this.deviceFlag = deviceFlag;
    }

    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getDayWarning() {
        return dayWarning;
    }

    public void setDayWarning(String dayWarning) {
        this.dayWarning = dayWarning;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getZuizao() {
        return zuizao;
    }

    public void setZuizao(String zuizao) {
        this.zuizao = zuizao;
    }

    public String getZuiwan() {
        return zuiwan;
    }

    public void setZuiwan(String zuiwan) {
        this.zuiwan = zuiwan;
    }

    /**
     * Returns the stored list itself, or null when it was never set, so callers that iterate it
     * must handle null.
     */
    public ArrayList<AttendanceItem> getCardlist() {
        return cardlist;
    }

    public void setCardlist(ArrayList<AttendanceItem> cardlist) {
        this.cardlist = cardlist;
    }

    public ArrayList<KqModeVo> getTypes() {
        return types;
    }

    public void setTypes(ArrayList<KqModeVo> types) {
        this.types = types;
    }

    /**
     * types and cardlist are declared after their accessors, which Java allows. Both start null.
     */
    private ArrayList<KqModeVo> types;
    private ArrayList<AttendanceItem> cardlist;

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }
}
