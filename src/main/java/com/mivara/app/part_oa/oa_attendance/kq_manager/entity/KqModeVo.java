/*
 * Describes one attendance mode by type, name, an ip field, place name and an integer distance,
 * each with a getter and setter. The location adapter shows attendance_name as a row's title and
 * place_name as its detail line.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.io.Serializable;

public class KqModeVo implements Serializable {
    private String attendance_type;
    private String attendance_name;
    private String attendance_ip;
    private String place_name;
    /**
     * An int, so an unset distance reads 0; this class fixes no unit for it.
     */
    private int distance;

    public String getAttendance_type() {
        return attendance_type;
    }

    public void setAttendance_type(String attendance_type) {
        this.attendance_type = attendance_type;
    }

    public String getAttendance_name() {
        return attendance_name;
    }

    public void setAttendance_name(String attendance_name) {
        this.attendance_name = attendance_name;
    }

    public String getAttendance_ip() {
        return attendance_ip;
    }

    public void setAttendance_ip(String attendance_ip) {
        this.attendance_ip = attendance_ip;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
