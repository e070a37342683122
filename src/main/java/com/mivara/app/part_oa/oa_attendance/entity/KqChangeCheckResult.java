/*
 * Holds one int, manager, which reads 0 until it is set.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class KqChangeCheckResult {
    private int manager;

    public int getManager() {
        return manager;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }
}
