/*
 * Serializable record of one month's work calendar: an id, type and checkdate, the expected
 * attendance days, the monthly hours and oktime, and a list of WorkDayModle day entries. All
 * values are stored as given, and none is computed from daylist here.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 某月的工作日与工时
 */
public class WorkMonthModle implements Serializable {
    private String id;
    private String type;
    private String checkdate;
    private String yingdaysj;//应出勤天数
    /**
     * Float fields default to 0, so an unset month reads as zero hours rather than null.
     */
    private float yuehours;//月工时
    private float oktime;
    /**
     * Returned by reference from getDaylist, and null until setDaylist is called.
     */
    private List<WorkDayModle> daylist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCheckdate() {
        return checkdate;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public String getYingdaysj() {
        return yingdaysj;
    }

    public void setYingdaysj(String yingdaysj) {
        this.yingdaysj = yingdaysj;
    }

    public float getYuehours() {
        return yuehours;
    }

    public void setYuehours(float yuehours) {
        this.yuehours = yuehours;
    }

    public float getOktime() {
        return oktime;
    }

    public void setOktime(float oktime) {
        this.oktime = oktime;
    }

    public List<WorkDayModle> getDaylist() {
        return daylist;
    }

    public void setDaylist(List<WorkDayModle> daylist) {
        this.daylist = daylist;
    }
}
