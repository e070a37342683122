/*
 * Carries one employee's monthly score with the same nested MsEmpVo, month, group name and three
 * value and _sta string pairs as the other personal classes, plus a list of ModleItemVo entries.
 * Every field is a reference that reads null until set and is stored and returned unchanged.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import java.util.List;

public class MsPersonalScoreVo {
    private MsEmpVo empvo;
    private String month;
    private String groupname;
    private String monthxs;
    private String monthxs_sta;
    /**
     * cznumb is a string, not an int, so it needs parsing before counting or comparing; as text,
     * "12" orders before "9".
     */
    private String cznumb;
    private String cznumb_sta;
    private String hournumb;
    private String hournumb_sta;
    /**
     * Named list rather than averagelist as in the sibling classes, so code filling it must use
     * this name. It is stored and returned by reference.
     */
    private List<ModleItemVo> list;

    public MsEmpVo getEmpvo() {
        return empvo;
    }

    public void setEmpvo(MsEmpVo empvo) {
        this.empvo = empvo;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getMonthxs() {
        return monthxs;
    }

    public void setMonthxs(String monthxs) {
        this.monthxs = monthxs;
    }

    public String getMonthxs_sta() {
        return monthxs_sta;
    }

    public void setMonthxs_sta(String monthxs_sta) {
        this.monthxs_sta = monthxs_sta;
    }

    public String getCznumb() {
        return cznumb;
    }

    public void setCznumb(String cznumb) {
        this.cznumb = cznumb;
    }

    public String getCznumb_sta() {
        return cznumb_sta;
    }

    public void setCznumb_sta(String cznumb_sta) {
        this.cznumb_sta = cznumb_sta;
    }

    public String getHournumb() {
        return hournumb;
    }

    public void setHournumb(String hournumb) {
        this.hournumb = hournumb;
    }

    public String getHournumb_sta() {
        return hournumb_sta;
    }

    public void setHournumb_sta(String hournumb_sta) {
        this.hournumb_sta = hournumb_sta;
    }

    public List<ModleItemVo> getList() {
        return list;
    }

    public void setList(List<ModleItemVo> list) {
        this.list = list;
    }
}
