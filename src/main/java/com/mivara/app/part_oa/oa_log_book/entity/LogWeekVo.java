/*
 * Describes one week entry by three strings (week, day and status). It is Serializable, so it can
 * travel in an Intent or Bundle.
 */
package com.mivara.app.part_oa.oa_log_book.entity;

import java.io.Serializable;

public class LogWeekVo implements Serializable {
    private String status;
    private String weekDay;
    private String week;

    /**
     * This is the only constructor, so all three values are given at creation. The argument order
     * is week, weekDay, status, which differs from the field order.
     */
    public LogWeekVo(String week, String weekDay, String status) {
        this.week = week;
        this.weekDay = weekDay;
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
