/*
 * Holds a start and end time as strings, an optb string and the list of TableItemVo items.
 */
package com.mivara.app.part_score.score_search.entity;

import java.util.List;

public class TableVo {
    /**
     * Kept as text; nothing here checks that endtime falls after starttime.
     */
    private String endtime;
    /**
     * Null until set. Callers iterating getLastList must handle null as well as an empty list.
     */
    private List<TableItemVo> lastList;
    private String optb;
    private String starttime;

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public List<TableItemVo> getLastList() {
        return lastList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getLastList.
     */
    public void setLastList(List<TableItemVo> lastList) {
        this.lastList = lastList;
    }

    public String getOptb() {
        return optb;
    }

    public void setOptb(String optb) {
        this.optb = optb;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
}
