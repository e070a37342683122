/*
 * Plain data holder for one score entry: a department, an employee name, an id, an image URL, a
 * jineStr string, a registration type name, a sex string, a total score and an integer count. Only
 * counts is numeric, so it defaults to 0 while every string starts as null.
 */
package com.mivara.app.part_score.score_static.modle;

public class GdScoreSet {
    /**
     * Primitive int, so an unset value reads as 0 rather than null.
     */
    private int counts;
    private String deptname;
    private String empname;
    private String id;
    private String imgurl;
    private String jineStr;
    private String regTypeName;
    private String sex;
    /**
     * Stored as a String, so any arithmetic on it needs parsing first, and a null or non-numeric
     * value will fail that parse.
     */
    private String totalscore;

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getJineStr() {
        return jineStr;
    }

    public void setJineStr(String jineStr) {
        this.jineStr = jineStr;
    }

    public String getRegTypeName() {
        return regTypeName;
    }

    public void setRegTypeName(String regTypeName) {
        this.regTypeName = regTypeName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(String totalscore) {
        this.totalscore = totalscore;
    }
}
