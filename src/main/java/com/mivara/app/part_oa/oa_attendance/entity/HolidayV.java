/*
 * Mutable pair of text values, date and name; the date is stored unparsed.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

/**
 * 排班日历中的一个节假日（KqPlanVo 的节假日列表项）。
 */
public class HolidayV {
    private String date;
    private String name;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
