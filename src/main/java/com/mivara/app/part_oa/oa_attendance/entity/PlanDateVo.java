/*
 * Links one date to a group and to a scheduled shift, given by id and by name, and adds a status
 * and a statype value. All six fields are Strings with plain getters and setters and no
 * validation. The date format and the status codes are whatever the producer writes, and each
 * field is null until it is set.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class PlanDateVo {
    private String date;
    private String groupid;
    private String schedulingShiftId;
    private String schedulingName;
    private String status;
    private String statype;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getSchedulingShiftId() {
        return schedulingShiftId;
    }

    public void setSchedulingShiftId(String schedulingShiftId) {
        this.schedulingShiftId = schedulingShiftId;
    }

    public String getSchedulingName() {
        return schedulingName;
    }

    public void setSchedulingName(String schedulingName) {
        this.schedulingName = schedulingName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatype() {
        return statype;
    }

    public void setStatype(String statype) {
        this.statype = statype;
    }
}
