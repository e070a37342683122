/*
 * Carries one employee's detailed monthly view with the same nested MsEmpVo, month, group name and
 * three value and _sta string pairs as EmpPersonalScoreVo. Its list holds MsPeronalSonVo entries
 * instead of EmpScoreVo. All values are references that read null until set, and no accessor
 * checks, parses or copies them.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import java.util.List;

public class MsPersonalDetailVo {
    private MsEmpVo empvo;
    private String month;
    private String groupname;
    /**
     * monthxs and its _sta partner are separate strings set one by one, and nothing keeps them in
     * step.
     */
    private String monthxs;
    private String monthxs_sta;
    private String cznumb;
    private String cznumb_sta;
    private String hournumb;
    private String hournumb_sta;
    /**
     * The list is kept and returned by reference, so edits through a caller's handle show up here.
     * It is null until set, and an empty list is stored as given.
     */
    private List<MsPeronalSonVo> averagelist;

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

    public List<MsPeronalSonVo> getAveragelist() {
        return averagelist;
    }

    public void setAveragelist(List<MsPeronalSonVo> averagelist) {
        this.averagelist = averagelist;
    }
}
