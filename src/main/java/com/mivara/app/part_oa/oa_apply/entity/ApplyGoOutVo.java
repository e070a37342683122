/*
 * Read-only request detail that adds a description, group name, destination, begin and end time,
 * takpeo and a day and hour count to the fields inherited from ApplyDetailVo.
 */
package com.mivara.app.part_oa.oa_apply.entity;

public class ApplyGoOutVo extends ApplyDetailVo {
    private String describe;
    private String groupName;
    private String destination;
    private String beginTime;
    private String endTime;
    /**
     * days and hours are primitives, so they read as 0 and 0.0f when never filled, while the
     * String fields read as null.
     */
    private int days;
    private float hours;
    private String takpeo;

    public String getDescribe() {
        return describe;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDestination() {
        return destination;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getDays() {
        return days;
    }

    public float getHours() {
        return hours;
    }

    public String getTakpeo() {
        return takpeo;
    }
}
