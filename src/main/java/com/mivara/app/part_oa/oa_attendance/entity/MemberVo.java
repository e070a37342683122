/*
 * Holds one member's id, name, sex and image path, each a String with a plain getter and setter.
 * Nothing is checked or defaulted, so a field read before its setter runs is null.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class MemberVo {
    private String empid;
    private String empname;
    private String sex;
    private String imagePath;

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
