/*
 * Holds one record of score and ranking data as a Serializable bean with plain getters and
 * setters. It has no logic beyond storing values. Six setters trim surrounding whitespace and keep
 * null as null: those for id, empid, orgid, evename, scotype and opttype. All other setters store
 * what they are given. Most values are strings, even those that look like counts or limits. opta
 * and optb are boxed Integers, and optdate is a Date that Gson reads through YqDateAdapter.
 */
package com.mivara.app.part_score.score_rank.entity;

import com.mivara.app.yiqi.utils.YqDateAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field changes it, and bytes written by the old shape will no
 * longer read back.
 */
public class JfQueryRank implements Serializable {
    private String evremark;
    private String jkParentId;
    private String id;

    /**
     * The four max and min values are kept as text. Nothing here parses them or checks that a
     * minimum is below its maximum.
     */
    private String maxA;
    private String minA;
    private String maxB;
    private String minB;
    private String remark;
    /**
     * dateStr is a separate string next to optdate and creatTime, and nothing in this class keeps
     * them consistent with each other.
     */
    private String dateStr;

    private String empid;

    private String orgid;

    private String evename;

    /**
     * opta and optb are boxed, so they stay null when absent. Unboxing the getter's result into an
     * int would then throw a NullPointerException.
     */
    private Integer opta;

    private Integer optb;

    private String scotype;

    /**
     * Gson uses YqDateAdapter for this field instead of its default Date handling, so the accepted
     * text format is whatever that adapter parses and writes.
     */
    @JsonAdapter(YqDateAdapter.class)
    private Date optdate;
    private String enterName;
    private String sex;
    private String quarter;
    private String year;
    private String opttype;

    private String empname;
    private String imgurl;

    private String jobnum;

    private String deptname;

    private String istimes;

    private String starttime;

    private String endtime;

    /**
     * The field name is used as it stands, and its getter and setter follow the same spelling.
     */
    private String mounth;

    private String tatala;

    private String tatalb;

    private String jfb;

    private String kfb;

    /**
     * rownum and page are strings, so a caller doing arithmetic or paging must parse them first.
     */
    private String rownum;

    private String page;

    /**
     * 状态上报人
     */
    private String operperson;

    /**
     * 状态审核人
     */
    private String checkperson;

    /**
     * 计科类别id
     */
    private String jktypeid;

    /**
     * 计科类别名称
     */
    private String jktypename;
    private String department;
    /**
     * creatTime is plain text, unlike optdate, which goes through the date adapter.
     */
    private String creatTime;

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getQuarter() {
        return quarter;
    }
    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
    public String getYear() {
        return year;
    }
    public void setYear(String year) {
        this.year = year;
    }

    public String getImgurl() {
        return imgurl;
    }
    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
    public String getEnterName() {
        return enterName;
    }

    public void setEnterName(String enterName) {
        this.enterName = enterName;
    }
    public String getJkParentId() {
        return jkParentId;
    }

    public void setJkParentId(String jkParentId) {
        this.jkParentId = jkParentId;
    }
    public String getEvremark() {
        return evremark;
    }

    public void setEvremark(String evremark) {
        this.evremark = evremark;
    }
    public String getMaxA() {
        return maxA;
    }

    public void setMaxA(String maxA) {
        this.maxA = maxA;
    }

    public String getMinA() {
        return minA;
    }

    public void setMinA(String minA) {
        this.minA = minA;
    }

    public String getMaxB() {
        return maxB;
    }

    public void setMaxB(String maxB) {
        this.maxB = maxB;
    }

    public String getMinB() {
        return minB;
    }

    public void setMinB(String minB) {
        this.minB = minB;
    }
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
    public String getId() {
        return id;
    }

    /**
     * Trimming happens only when this setter is called. Gson fills fields reflectively, so values
     * it deserializes are not trimmed. For example, " 42 " becomes "42" here, and null stays null.
     */
    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public String getEmpid() {
        return empid;
    }

    /**
     * Same trim-or-null rule as setId.
     */
    public void setEmpid(String empid) {
        this.empid = empid == null ? null : empid.trim();
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid == null ? null : orgid.trim();
    }

    public String getEvename() {
        return evename;
    }

    /**
     * The event name is trimmed, but setEmpname and setDeptname further down store their text
     * untouched.
     */
    public void setEvename(String evename) {
        this.evename = evename == null ? null : evename.trim();
    }

    /**
     * Returns the boxed value as stored, which may be null.
     */
    public Integer getOpta() {
        return opta;
    }

    public void setOpta(Integer opta) {
        this.opta = opta;
    }

    public Integer getOptb() {
        return optb;
    }

    public void setOptb(Integer optb) {
        this.optb = optb;
    }

    public String getScotype() {
        return scotype;
    }

    /**
     * Same trim-or-null rule as setId, so comparing against this value sees no stray spaces from
     * setter input.
     */
    public void setScotype(String scotype) {
        this.scotype = scotype == null ? null : scotype.trim();
    }

    public Date getOptdate() {
        return optdate;
    }

    /**
     * The Date reference is stored, not copied, so a later change to the caller's Date object
     * shows through this getter.
     */
    public void setOptdate(Date optdate) {
        this.optdate = optdate;
    }

    public String getOpttype() {
        return opttype;
    }

    public void setOpttype(String opttype) {
        // Same trim-or-null rule as setId.
        this.opttype = opttype == null ? null : opttype.trim();
    }

    public String getEmpname() {
        return empname;
    }

    /**
     * Unlike setEvename, this stores the name exactly as given, spaces included.
     */
    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getJobnum() {
        return jobnum;
    }

    public void setJobnum(String jobnum) {
        this.jobnum = jobnum;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getIstimes() {
        return istimes;
    }

    public void setIstimes(String istimes) {
        this.istimes = istimes;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getMounth() {
        return mounth;
    }

    public void setMounth(String mounth) {
        this.mounth = mounth;
    }

    public String getTatala() {
        return tatala;
    }

    /**
     * Stored as given, with no parsing or trimming.
     */
    public void setTatala(String tatala) {
        this.tatala = tatala;
    }

    public String getTatalb() {
        return tatalb;
    }

    public void setTatalb(String tatalb) {
        this.tatalb = tatalb;
    }

    public String getJfb() {
        return jfb;
    }

    /**
     * jfb and kfb are kept as given strings, with no parsing.
     */
    public void setJfb(String jfb) {
        this.jfb = jfb;
    }

    public String getKfb() {
        return kfb;
    }

    public void setKfb(String kfb) {
        this.kfb = kfb;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getOperperson() {
        return operperson;
    }

    /**
     * Both person fields store their values without trimming.
     */
    public void setOperperson(String operperson) {
        this.operperson = operperson;
    }

    public String getCheckperson() {
        return checkperson;
    }

    public void setCheckperson(String checkperson) {
        this.checkperson = checkperson;
    }

    public String getJktypeid() {
        return jktypeid;
    }

    /**
     * The type id and type name are set independently, and nothing keeps them paired.
     */
    public void setJktypeid(String jktypeid) {
        this.jktypeid = jktypeid;
    }

    public String getJktypename() {
        return jktypename;
    }

    public void setJktypename(String jktypename) {
        this.jktypename = jktypename;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
