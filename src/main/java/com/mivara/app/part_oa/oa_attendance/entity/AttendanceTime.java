/*
 * Groups four AttendanceTimeItem settings of an attendance rule into one object, which
 * GroupRuleTime wraps. Each slot is set on its own and stays null until assigned.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class AttendanceTime {
    /**
     * The getters return the stored item itself, so changing it through a getter also changes this
     * object.
     */
    private AttendanceTimeItem workTime;
    private AttendanceTimeItem clockSettings;
    private AttendanceTimeItem timeToRest;
    private AttendanceTimeItem hardWork;

    public AttendanceTimeItem getWorkTime() {
        return workTime;
    }

    public void setWorkTime(AttendanceTimeItem workTime) {
        this.workTime = workTime;
    }

    public AttendanceTimeItem getClockSettings() {
        return clockSettings;
    }

    public void setClockSettings(AttendanceTimeItem clockSettings) {
        this.clockSettings = clockSettings;
    }

    public AttendanceTimeItem getTimeToRest() {
        return timeToRest;
    }

    public void setTimeToRest(AttendanceTimeItem timeToRest) {
        this.timeToRest = timeToRest;
    }

    public AttendanceTimeItem getHardWork() {
        return hardWork;
    }

    public void setHardWork(AttendanceTimeItem hardWork) {
        this.hardWork = hardWork;
    }
}
