/*
 * Plain bean holding a state string and a time string; the getters and setters store and return
 * them unchanged, with no checks.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.entity;

public class BranchItem {
    private String state;
    private String time;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
