/*
 * Carries one row of a log ranking: employee id, name, a score kept as text, a star count and a
 * times value. Unlike LogModleVo and LogWeekVo it is not Serializable, and stars is 0 until set.
 */
package com.mivara.app.part_oa.oa_log_book.entity;

public class LogRankVo {
    private String empid;
    private String name;
    private String scoreB;
    private int stars;
    private String times;

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScoreB() {
        return scoreB;
    }

    public void setScoreB(String scoreB) {
        this.scoreB = scoreB;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
