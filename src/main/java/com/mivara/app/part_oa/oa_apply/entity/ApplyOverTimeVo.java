/*
 * Read-only request detail that adds a description, group name, recordColour and begin, end and
 * total time, all as text, to the fields inherited from ApplyDetailVo.
 */
package com.mivara.app.part_oa.oa_apply.entity;

public class ApplyOverTimeVo extends ApplyDetailVo {
    private String describe;
    private String groupName;
    /**
     * recordColour is plain text; no colour format is checked or parsed here.
     */
    private String recordColour;
    private String beginTime;
    private String endTime;
    private String time;

    public String getDescribe() {
        return describe;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRecordColour() {
        return recordColour;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTime() {
        return time;
    }
}
