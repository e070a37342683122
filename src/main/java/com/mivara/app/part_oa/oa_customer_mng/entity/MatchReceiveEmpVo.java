/*
 * Plain holder of four Strings (empid, empname, imagePath, sex) with getters and setters. The
 * lowercase empid and empname match the getEmpid and getEmpname accessors that
 * PowerMngSingleActivity calls on EmploeeyVo.
 */
package com.mivara.app.part_oa.oa_customer_mng.entity;

public class MatchReceiveEmpVo {
    private String empid;
    private String empname;
    private String imagePath;
    private String sex;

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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
