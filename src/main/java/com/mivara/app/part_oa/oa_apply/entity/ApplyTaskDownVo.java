/*
 * Read-only request detail that adds an id, begin and end time, applyday, applyresc and applytype,
 * all as text, to the fields inherited from ApplyDetailVo.
 */
package com.mivara.app.part_oa.oa_apply.entity;

public class ApplyTaskDownVo extends ApplyDetailVo {
    private String id;
    private String beginTime;
    private String endTime;
    /**
     * applyday is a String, so any day count must be parsed by the caller.
     */
    private String applyday;
    private String applyresc;
    private String applytype;

    public String getId() {
        return id;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getApplyday() {
        return applyday;
    }

    public String getApplyresc() {
        return applyresc;
    }

    public String getApplytype() {
        return applytype;
    }
}
