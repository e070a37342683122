/*
 * Holds one text value, detail, with a plain getter and setter.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

/**
 * 考勤规则中的一项（工作时间、打卡设置、休息时间、勤奋指数），detail 为其说明文字。
 */
public class AttendanceTimeItem {
    private String detail;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
