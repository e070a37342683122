/*
 * Holds one employee's display data, two head counts and an average score, and is nested as empvo
 * in the personal and home score classes.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

public class MsEmpVo {
    private String employeename;//姓名
    /**
     * Both counts read 0 until set, and nothing here checks countednumb against countnumb.
     */
    private int countnumb;//全部人员
    private int countednumb;//已纳入人数
    /**
     * The average is a string while the counts are ints, so it needs parsing before any arithmetic
     * and is null, not zero, when unset.
     */
    private String averagescore;//平均分
    private String imagepath;//用户头像

    private String sex;//性别

    public int getCountnumb() {
        return countnumb;
    }

    public void setCountnumb(int countnumb) {
        this.countnumb = countnumb;
    }

    public int getCountednumb() {
        return countednumb;
    }

    public void setCountednumb(int countednumb) {
        this.countednumb = countednumb;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAveragescore() {
        return averagescore;
    }

    public void setAveragescore(String averagescore) {
        this.averagescore = averagescore;
    }
}
