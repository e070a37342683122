/*
 * Pairs the weekly shift rows used for fixed and cyclic schedules with the separate
 * cycle-scheduling data, so one object can carry either kind of timetable. Both fields are null
 * until set.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.util.ArrayList;

public class KaoQinTime {
    private ArrayList<WeekDetailVo> weekview;//循环和固定班次数据
    private AttendanceCycleScheduling attendanceCycleScheduling;//机动班次数据

    public ArrayList<WeekDetailVo> getWeekview() {
        return weekview;
    }

    public void setWeekview(ArrayList<WeekDetailVo> weekview) {
        this.weekview = weekview;
    }

    public AttendanceCycleScheduling getAttendanceCycleScheduling() {
        return attendanceCycleScheduling;
    }

    public void setAttendanceCycleScheduling(AttendanceCycleScheduling attendanceCycleScheduling) {
        this.attendanceCycleScheduling = attendanceCycleScheduling;
    }
}
