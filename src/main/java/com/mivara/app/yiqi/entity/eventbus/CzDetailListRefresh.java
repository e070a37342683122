/*
 * Carries one boolean refresh flag, false until setToRefresh changes it, read back through
 * isToRefresh.
 */
package com.mivara.app.yiqi.entity.eventbus;

public class CzDetailListRefresh {

    private boolean toRefresh;

    public boolean isToRefresh() {
        return toRefresh;
    }

    public void setToRefresh(boolean toRefresh) {
        this.toRefresh = toRefresh;
    }

}
