/*
 * Plain event object holding a refresh flag and an int type; it is not Serializable, and the
 * fields default to false and 0.
 */
package com.mivara.app.yiqi.entity.eventbus;

/**
 * 产值列表刷新事件；type 1 我的，2 待审核
 */
public class CzRefresh {

    private boolean toRefresh;
    private int type;

    public boolean isToRefresh() {
        return toRefresh;
    }

    public void setToRefresh(boolean toRefresh) {
        this.toRefresh = toRefresh;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
