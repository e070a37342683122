/*
 * Bundles summary data: a nested MsEmpVo, month, group name and group id, three value strings with
 * _sta partners, the highest and lowest scoring entries as MsPeronalSonVo objects with their
 * scores as strings, and a zhauthotity string. It shares the nested MsEmpVo and the eight month,
 * group and value fields with the personal score classes, and adds groupid, the extreme-score
 * pairs and zhauthotity. Nothing is computed here: every field is a reference that reads null
 * until set.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

public class MsEmpHomeVo {
    private MsEmpVo empvo;
    private String month;
    private String groupname;
    private String groupid;
    private String monthxs;
    private String monthxs_sta;
    private String cznumb;
    private String cznumb_sta;
    private String hournumb;
    private String hournumb_sta;
    /**
     * maxemp and highestscore are set independently, and this class does not read the score out of
     * the entry, so a caller fills both from the same source to keep them matched.
     */
    private MsPeronalSonVo maxemp;//最高
    private MsPeronalSonVo minemp;//最低
    /**
     * Scores are strings, so comparing them as text would put "9" after "85"; parse them to
     * numbers before comparing.
     */
    private String highestscore;//最高得分
    private String lowestscore;//最低得分
    /**
     * Held as a string rather than a boolean, and null until set; this class fixes no set of
     * accepted values.
     */
    private String zhauthotity;

    public String getZhauthotity() {
        return zhauthotity;
    }

    public void setZhauthotity(String zhauthotity) {
        this.zhauthotity = zhauthotity;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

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


    public String getHighestscore() {
        return highestscore;
    }

    public void setHighestscore(String highestscore) {
        this.highestscore = highestscore;
    }

    public String getLowestscore() {
        return lowestscore;
    }

    public void setLowestscore(String lowestscore) {
        this.lowestscore = lowestscore;
    }


    public MsPeronalSonVo getMaxemp() {
        return maxemp;
    }

    public void setMaxemp(MsPeronalSonVo maxemp) {
        this.maxemp = maxemp;
    }

    public MsPeronalSonVo getMinemp() {
        return minemp;
    }

    public void setMinemp(MsPeronalSonVo minemp) {
        this.minemp = minemp;
    }

}
