/*
 * Stores a member in two separate sets of fields: one to four, and empid, empname, sex and
 * imagePath. Nothing links the two sets, so setting one does not fill empid, and a reader must use
 * whichever set the data was put into.
 */
package com.mivara.app.part_cz.cz_audit.entity;

import java.io.Serializable;

/**
 * 成员：one..four 依次为ID、姓名、性别、头像
 */
public class MemberVo implements Serializable {
    /**
     * All values are Strings, including the id.
     */
    private String one;//员工ID
    private String two;//姓名
    private String three;//性别
    private String four;//头像
    /**
     * Independent of one, so the two can hold different values.
     */
    private String empid;
    private String empname;
    private String sex;
    /**
     * Spelled with a capital P, unlike imagepath in the other employee beans.
     */
    private String imagePath;

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getFour() {
        return four;
    }

    public void setFour(String four) {
        this.four = four;
    }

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
