/*
 * Holds a device's name, sequence value and status as plain strings, with a getter and setter for
 * each and no checks.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.io.Serializable;

public class DeviceVo implements Serializable {
    private String deviceName;
    private String deviceSeq;
    /**
     * Kept as a String; nothing here reads or limits its values, so any comparison belongs to the
     * caller.
     */
    private String status;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSeq() {
        return deviceSeq;
    }

    public void setDeviceSeq(String deviceSeq) {
        this.deviceSeq = deviceSeq;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
