/*
 * Wraps a single AttendanceTime so that group rule times travel as one object. The field is null
 * until set.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class GroupRuleTime {
    private AttendanceTime attendanceTime;

    public AttendanceTime getAttendanceTime() {
        return attendanceTime;
    }

    public void setAttendanceTime(AttendanceTime attendanceTime) {
        this.attendanceTime = attendanceTime;
    }
}
