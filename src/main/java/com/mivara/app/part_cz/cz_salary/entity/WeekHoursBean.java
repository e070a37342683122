/*
 * Serializable record of one weekday's standard working time, with hour and minute kept as
 * separate strings and a selected flag.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.io.Serializable;

/**
 * 一周中某天的标准工时
 */
public class WeekHoursBean implements Serializable {
    private String week;
    /**
     * Hour and mimute are independent strings; nothing here parses them or checks their range.
     */
    private String hour;
    private String mimute;
    /**
     * False until setSelected(true) is called.
     */
    private boolean selected;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getMimute() {
        return mimute;
    }

    public void setMimute(String mimute) {
        this.mimute = mimute;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
