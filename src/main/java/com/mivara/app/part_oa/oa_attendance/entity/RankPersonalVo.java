/*
 * Holds one person's ranking summary with the same fields as RankDetailVo plus lateorearly, and
 * carries a list of KqRankVo rows in place of RankItemVo entries. Every scalar is a String stored
 * as given, with no parsing or checks, so each one is null until its setter runs.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

import java.util.List;

public class RankPersonalVo {
    private String name;
    private String departmentname;
    private String sex;
    private String url;
    private String count;
    private String ranking;
    private String times;
    private String lateorearly;
    private String workhard_index;
    /**
     * Only a reference is stored and returned, not a copy, so a list changed after setPageList
     * shows through getPageList; it is null until it is set.
     */
    private List<KqRankVo> pageList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getLateorearly() {
        return lateorearly;
    }

    public void setLateorearly(String lateorearly) {
        this.lateorearly = lateorearly;
    }

    public String getWorkhard_index() {
        return workhard_index;
    }

    public void setWorkhard_index(String workhard_index) {
        this.workhard_index = workhard_index;
    }

    public List<KqRankVo> getPageList() {
        return pageList;
    }

    public void setPageList(List<KqRankVo> pageList) {
        this.pageList = pageList;
    }
}
