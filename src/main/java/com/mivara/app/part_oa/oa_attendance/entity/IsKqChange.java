/*
 * Holds a single msg string with a getter and setter.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class IsKqChange {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
