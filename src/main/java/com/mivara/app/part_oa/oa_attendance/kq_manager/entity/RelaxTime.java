/*
 * Holds one rest period as start and end strings plus an int length.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.io.Serializable;

public class RelaxTime implements Serializable {
    private String relaxStartTime;
    private String relaxEndTime;
    /**
     * Set on its own; the class never derives it from the start and end strings, so callers must
     * keep the three consistent.
     */
    private int relaxTime;

    public String getRelaxStartTime() {
        return relaxStartTime;
    }

    public void setRelaxStartTime(String relaxStartTime) {
        this.relaxStartTime = relaxStartTime;
    }

    public String getRelaxEndTime() {
        return relaxEndTime;
    }

    public void setRelaxEndTime(String relaxEndTime) {
        this.relaxEndTime = relaxEndTime;
    }

    public int getRelaxTime() {
        return relaxTime;
    }

    public void setRelaxTime(int relaxTime) {
        this.relaxTime = relaxTime;
    }
}
