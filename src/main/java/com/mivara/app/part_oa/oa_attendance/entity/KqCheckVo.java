/*
 * Mutable record of four text values, id, msg, type and outAttendanceStatus, each with a plain
 * getter and setter.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class KqCheckVo {
    private String id;
    private String msg;
    private String type;
    /**
     * outAttendanceStatus is text, not a boolean or enum, so callers compare its string value.
     */
    private String outAttendanceStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOutAttendanceStatus() {
        return outAttendanceStatus;
    }

    public void setOutAttendanceStatus(String outAttendanceStatus) {
        this.outAttendanceStatus = outAttendanceStatus;
    }
}
