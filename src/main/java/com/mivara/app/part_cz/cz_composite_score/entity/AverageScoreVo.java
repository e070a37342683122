/*
 * Holds one person's scoring summary for a month as a mutable bean: identity strings, two head
 * counts, a rate, a score and group data. Each value is reached through a plain getter and setter
 * that stores or returns it as given, with no checks or conversions.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

public class AverageScoreVo {
    private String employeeid;//用户ID
    private String name;//姓名
    private String sex;//性别
    private String scoredid;//被打分ID
    private String month;//月份
    /**
     * Both counts are ints that read 0 until set, and nothing in this class ties them to each
     * other or to percent.
     */
    private int countednumb;//已纳入
    private int countnumb;//全部人数
    /**
     * The rate is stored exactly as given and is never derived from the two counts here, so
     * whoever fills this object sets it alongside them.
     */
    private float percent;//完成率
    private String dutiesName;
    private String czFace;
    private String url;
    private String type;
    /**
     * score is a float like percent, so a value such as 87.5f is kept with float precision and
     * reads 0.0 when never set.
     */
    private float score;//得分
    private String groupid;
    /**
     * Reads 0 when never set, so a reader cannot tell an explicit 0 from a missing value.
     */
    private int statu;

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared between the accessors, but it is an ordinary private field like the rest and its
     * position has no effect.
     */
    private String groupname;//组名

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getCzFace() {
        return czFace;
    }

    public void setCzFace(String czFace) {
        this.czFace = czFace;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getCountednumb() {
        return countednumb;
    }

    public void setCountednumb(int countednumb) {
        this.countednumb = countednumb;
    }

    public int getCountnumb() {
        return countnumb;
    }

    public void setCountnumb(int countnumb) {
        this.countnumb = countnumb;
    }

    public String getDutiesName() {
        return dutiesName;
    }

    public void setDutiesName(String dutiesName) {
        this.dutiesName = dutiesName;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getScoredid() {
        return scoredid;
    }

    public void setScoredid(String scoredid) {
        this.scoredid = scoredid;
    }
}
