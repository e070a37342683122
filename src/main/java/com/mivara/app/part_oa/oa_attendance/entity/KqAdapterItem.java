/*
 * Holds the values for one attendance row as eight Strings: a status, several times, and the
 * reapply and out-of-attendance states. Every accessor reads or writes one field directly with no
 * parsing. Times therefore stay in whatever text format the producer used, and unset fields read
 * null.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class KqAdapterItem {
    private String attendanceStatus;
    private String checkTime;
    private String earlyTime;
    private String laterTime;
    /**
     * reapplyState and outAttendance are Strings rather than booleans. Their meaning depends
     * entirely on the text values that producer and reader agree on.
     */
    private String reapplyState;
    private String outAttendance;
    private String workTime;
    private String leaveEarlyTime;

    public String getLeaveEarlyTime() {
        return leaveEarlyTime;
    }

    public void setLeaveEarlyTime(String leaveEarlyTime) {
        this.leaveEarlyTime = leaveEarlyTime;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getEarlyTime() {
        return earlyTime;
    }

    public void setEarlyTime(String earlyTime) {
        this.earlyTime = earlyTime;
    }

    public String getLaterTime() {
        return laterTime;
    }

    public void setLaterTime(String laterTime) {
        this.laterTime = laterTime;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public void setAttendanceStatus(String attendanceStatus) {
        this.attendanceStatus = attendanceStatus;
    }

    public String getReapplyState() {
        return reapplyState;
    }

    public void setReapplyState(String reapplyState) {
        this.reapplyState = reapplyState;
    }

    public String getOutAttendance() {
        return outAttendance;
    }

    public void setOutAttendance(String outAttendance) {
        this.outAttendance = outAttendance;
    }
}
