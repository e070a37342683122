/*
 * Plain holder of eight String fields, from empId to sex, each with a getter and setter that store
 * and return the value unchanged.
 */
package com.mivara.app.part_oa.oa_customer_mng.entity;

public class EInfoVo {
    private String empId;
    private String employeeName;
    /**
     * id and empId are separate fields, both kept as Strings.
     */
    private String id;
    private String imagePath;
    /**
     * nowDay, nowMonth and nowMonthGH are Strings, so any arithmetic on them needs parsing and a
     * null check first.
     */
    private String nowDay;
    private String nowMonth;
    private String nowMonthGH;
    private String sex;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getNowDay() {
        return nowDay;
    }

    public void setNowDay(String nowDay) {
        this.nowDay = nowDay;
    }

    public String getNowMonth() {
        return nowMonth;
    }

    public void setNowMonth(String nowMonth) {
        this.nowMonth = nowMonth;
    }

    public String getNowMonthGH() {
        return nowMonthGH;
    }

    public void setNowMonthGH(String nowMonthGH) {
        this.nowMonthGH = nowMonthGH;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
