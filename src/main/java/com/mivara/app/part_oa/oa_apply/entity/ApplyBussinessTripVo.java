/*
 * Read-only request detail that adds a description, address, begin, end and total time, and takpeo
 * to the fields inherited from ApplyDetailVo.
 */
package com.mivara.app.part_oa.oa_apply.entity;

public class ApplyBussinessTripVo extends ApplyDetailVo {
    private String describe;
    private String address;
    /**
     * All three times are kept as text; nothing here parses them or checks that endTime follows
     * beginTime.
     */
    private String beginTime;
    private String endTime;
    private String time;
    private String takpeo;

    public String getDescribe() {
        return describe;
    }

    public String getAddress() {
        return address;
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

    public String getTakpeo() {
        return takpeo;
    }
}
