/*
 * Wraps one boolean flag, false until setToRefresh changes it.
 */
package com.mivara.app.part_oa.oa_apply.entity;

public class ApplyRefresh {
    private boolean toRefresh;


    public boolean isToRefresh() {
        return toRefresh;
    }

    public void setToRefresh(boolean toRefresh) {
        this.toRefresh = toRefresh;
    }
}
