/*
 * Holds a holiday's name and a remark as strings; unlike the other entity classes here apart from
 * WifiScanVo, it does not implement Serializable.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

public class HolidayInLawVo {
    private String name;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
