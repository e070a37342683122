/*
 * Holds one record of string identifiers, names and dates together with two Integer scores,
 * exposed through getters and setters. Five setters (respid, respname, respcode, emploreeid,
 * emploreename) trim surrounding whitespace before storing and pass null through as null; every
 * other setter stores its argument unchanged. No method reads across fields, so the object carries
 * data between callers without computing anything itself. toString prints all nineteen fields.
 */
package com.mivara.app.a.yiqi.entity;

/**
 * 职责
 *
 */
public class ResponInfo {
    private String respid;
    private String respname;
    private String respcode;
    private String emploreeid;
    private String userid;
    private String emploreename;
    /**
     * Boxed Integer, so an unset score is null rather than 0; assigning it to an int unboxes it
     * and throws NullPointerException when it is null.
     */
    private Integer respscore;
    private Integer respvalue;
    private String createdate;
    private String enterpriseid;
    private String enterprisename;
    private String jfcheck;
    private String jobnumber;
    /**
     * page, like rownum below, is held as text rather than a number, so a caller needing
     * arithmetic must parse it first.
     */
    private String page;
    private String evaluation;
    private String queryResp;
    private String dutyxdpeople;
    private String evaluationpeople;
    private String rownum;

    public String getRespid() {
        return respid;
    }

    public void setRespid(String respid) {
        // Trims before storing, so " R01 " is kept as "R01"; null skips trim() and is stored as
        // null instead of throwing.
        this.respid = respid == null ? null : respid.trim();
    }

    public String getRespname() {
        return respname;
    }

    public void setRespname(String respname) {
        // Same trim rule as setRespid: leading and trailing whitespace is dropped, and null passes
        // through.
        this.respname = respname == null ? null : respname.trim();
    }

    public String getRespcode() {
        return respcode;
    }

    public void setRespcode(String respcode) {
        this.respcode = respcode == null ? null : respcode.trim();
    }

    public String getEmploreeid() {
        return emploreeid;
    }

    public void setEmploreeid(String emploreeid) {
        // Trimmed like respid, so ids set through here never carry surrounding spaces when read
        // back.
        this.emploreeid = emploreeid == null ? null : emploreeid.trim();
    }

    public String getEmploreename() {
        return emploreename;
    }

    public void setEmploreename(String emploreename) {
        this.emploreename = emploreename == null ? null : emploreename.trim();
    }

    public Integer getRespscore() {
        return respscore;
    }

    public void setRespscore(Integer respscore) {
        this.respscore = respscore;
    }

    public Integer getRespvalue() {
        return respvalue;
    }

    public void setRespvalue(Integer respvalue) {
        this.respvalue = respvalue;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public void setEnterpriseid(String enterpriseid) {
        // Stored untrimmed, unlike the ids handled by setRespid and setEmploreeid, so " E1 " and
        // "E1" remain different values.
        this.enterpriseid = enterpriseid;
    }

    public String getJfcheck() {
        return jfcheck;
    }

    public void setJfcheck(String jfcheck) {
        this.jfcheck = jfcheck;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        // Stored as given without trimming, while emploreeid is trimmed, so a padded userid stays
        // padded.
        this.userid = userid;
    }

    public String getEnterprisename() {
        return enterprisename;
    }

    public void setEnterprisename(String enterprisename) {
        this.enterprisename = enterprisename;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getQueryResp() {
        return queryResp;
    }

    public void setQueryResp(String queryResp) {
        this.queryResp = queryResp;
    }

    public String getDutyxdpeople() {
        return dutyxdpeople;
    }

    public void setDutyxdpeople(String dutyxdpeople) {
        this.dutyxdpeople = dutyxdpeople;
    }

    public String getEvaluationpeople() {
        return evaluationpeople;
    }

    public void setEvaluationpeople(String evaluationpeople) {
        this.evaluationpeople = evaluationpeople;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    @Override
    public String toString() {
        // Numbers print without quotes and strings inside single quotes, so a null string field
        // shows as 'null' and a null score as null.
        return "ResponInfo{" +
                "respid='" + respid + '\'' +
                ", respname='" + respname + '\'' +
                ", respcode='" + respcode + '\'' +
                ", emploreeid='" + emploreeid + '\'' +
                ", userid='" + userid + '\'' +
                ", emploreename='" + emploreename + '\'' +
                ", respscore=" + respscore +
                ", respvalue=" + respvalue +
                ", createdate='" + createdate + '\'' +
                ", enterpriseid='" + enterpriseid + '\'' +
                ", enterprisename='" + enterprisename + '\'' +
                ", jfcheck='" + jfcheck + '\'' +
                ", jobnumber='" + jobnumber + '\'' +
                ", page='" + page + '\'' +
                ", evaluation='" + evaluation + '\'' +
                ", queryResp='" + queryResp + '\'' +
                ", dutyxdpeople='" + dutyxdpeople + '\'' +
                ", evaluationpeople='" + evaluationpeople + '\'' +
                ", rownum='" + rownum + '\'' +
                '}';
    }
}
