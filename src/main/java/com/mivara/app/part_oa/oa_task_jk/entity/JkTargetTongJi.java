/*
 * Carries one employee's record for a target: identity, job, organization and time fields, a set
 * of per-cycle counts and a final score, with no logic beyond getters and setters. Date and page
 * values are held as strings, so any parsing or formatting happens in callers. Every field starts
 * null, including the Integer counts, so callers doing arithmetic must handle a missing value
 * before unboxing it.
 */
package com.mivara.app.part_oa.oa_task_jk.entity;

public class JkTargetTongJi {
    private String employeename;//员工姓名
    private String employeeid;//员工id
    private String dutiesno;//职务编号id
    private String jobnumber;//工號
    private String dutiesname;//职务名称
    private String creatdate;//创建时间
    private String creatxun;//时间
    /**
     * Kept as a string like the other identifiers, and no format is checked when it is set.
     */
    private String jktargetcycle;
    private String orgid;//组织架构id
    /**
     * These six counts are Integer rather than int, so an unset count stays null instead of
     * reading as zero. Unboxing one that was never set throws NullPointerException.
     */
    private Integer cyclejfa;
    private Integer cyclejfb;
    private Integer cyclekfa;
    private Integer cyclekfb;
    private Integer cyclekfrci;
    private Integer cyclejfrci;
    /**
     * Held as strings here, while JkTaskCycleIo keeps fields of the same names as int. Copying
     * between the two needs an explicit conversion and a rule for null or non-numeric text.
     */
    private String weijf;
    private String weik;
    private String weijkrc;
    /**
     * Integer, so a record with no score yet returns null rather than 0.
     */
    private Integer endtargetscore;//目标得分
    /**
     * A string even though it names a page, so callers must parse it and decide what an empty or
     * non-numeric value means.
     */
    private String page;//当前页

    /**
     * Its accessors are mixed with those of verifier, and the paired name field jktargetname is
     * declared further down; the order of declarations does not matter to Java.
     */
    private String jktargetid;

    public String getJktargetid() {
        return jktargetid;
    }

    private String verifier;//审核人

    public String getVerifier() {
        return verifier;
    }

    public void setVerifier(String verifier) {
        this.verifier = verifier;
    }

    public void setJktargetid(String jktargetid) {
        this.jktargetid = jktargetid;
    }

    public String getJktargetname() {
        return jktargetname;
    }

    public void setJktargetname(String jktargetname) {
        this.jktargetname = jktargetname;
    }

    private String jktargetname;
    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }
    public String getJktargetcycle() {
        return jktargetcycle;
    }

    public void setJktargetcycle(String jktargetcycle) {
        this.jktargetcycle = jktargetcycle;
    }
    public Integer getCyclejfa() {
        return cyclejfa;
    }

    public void setCyclejfa(Integer cyclejfa) {
        this.cyclejfa = cyclejfa;
    }

    public Integer getCyclejfb() {
        return cyclejfb;
    }

    public void setCyclejfb(Integer cyclejfb) {
        this.cyclejfb = cyclejfb;
    }

    public Integer getCyclekfa() {
        return cyclekfa;
    }

    public void setCyclekfa(Integer cyclekfa) {
        this.cyclekfa = cyclekfa;
    }

    public Integer getCyclekfb() {
        return cyclekfb;
    }

    public void setCyclekfb(Integer cyclekfb) {
        this.cyclekfb = cyclekfb;
    }

    public Integer getCyclekfrci() {
        return cyclekfrci;
    }

    public void setCyclekfrci(Integer cyclekfrci) {
        this.cyclekfrci = cyclekfrci;
    }

    public Integer getCyclejfrci() {
        return cyclejfrci;
    }

    public void setCyclejfrci(Integer cyclejfrci) {
        this.cyclejfrci = cyclejfrci;
    }

    public String getDutiesno() {
        return dutiesno;
    }

    public void setDutiesno(String dutiesno) {
        this.dutiesno = dutiesno;
    }
    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }
    public String getDutiesname() {
        return dutiesname;
    }

    public void setDutiesname(String dutiesname) {
        this.dutiesname = dutiesname;
    }
    public String getCreatdate() {
        return creatdate;
    }

    public void setCreatdate(String creatdate) {
        this.creatdate = creatdate;
    }
    public String getCreatxun() {
        return creatxun;
    }

    public void setCreatxun(String creatxun) {
        this.creatxun = creatxun;
    }
    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }
    public String getWeijf() {
        return weijf;
    }

    public void setWeijf(String weijf) {
        this.weijf = weijf;
    }

    public String getWeik() {
        return weik;
    }

    public void setWeik(String weik) {
        this.weik = weik;
    }

    public String getWeijkrc() {
        return weijkrc;
    }

    public void setWeijkrc(String weijkrc) {
        this.weijkrc = weijkrc;
    }

    public Integer getEndtargetscore() {
        return endtargetscore;
    }

    public void setEndtargetscore(Integer endtargetscore) {
        this.endtargetscore = endtargetscore;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getLastUpdatePeople() {
        return lastUpdatePeople;
    }

    public void setLastUpdatePeople(String lastUpdatePeople) {
        this.lastUpdatePeople = lastUpdatePeople;
    }

    /**
     * Declared after its accessors; like the other fields, it is null until the setter is called.
     */
    private String lastUpdatePeople;//更新人


}
