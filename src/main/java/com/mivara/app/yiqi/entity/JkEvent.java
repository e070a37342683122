/*
 * Serializable data holder for one event record, with no behavior beyond getters and setters. Most
 * fields are Strings, including counts such as likeCount and pageCount, so any numeric use means
 * the caller must parse them. The four bounds are boxed Integers and uploadImgRule is a primitive
 * int. Two nested lists carry comment and grant entries whose types live in other packages.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;
import com.mivara.app.part_cz.cz_audit.entity.CommentBean;
import com.mivara.app.part_score.score_audit.entity.JkgrantSon;

import java.util.List;

/**
 * 积考事件（考核标准项）
 */
public class JkEvent implements Serializable {

    /**
     * Fixed UID; keep it unchanged as long as events serialized before a field change must still
     * be readable.
     */
    private static final long serialVersionUID = 1L;

    private String eventid;
    private String eventname;
    private String jktypeid;
    private String jktypename;
    private String jktypeiddl;
    private String remark;
    private String bohuireason;
    private String addStatus;
    private String addrun;
    private String checkedid;
    private String createtime;
    private String depname;
    private String entername;
    private String departmentRange;
    private String operatname;
    private String imagepath;
    private String sex;
    private String scoretype;
    private String isPrintTickets;
    private String likeCount;
    /**
     * Counts are held as text, so an empty or non-numeric value fails any Integer.parseInt the
     * caller does.
     */
    private String pageCount;
    /**
     * Boxed, so null separates an absent bound from 0; callers comparing these bounds must check
     * for null before unboxing.
     */
    private Integer maxa;
    private Integer mina;
    private Integer maxb;
    private Integer minb;
    /**
     * Primitive int, so it reads as 0 when the payload omits it, unlike the nullable bounds above.
     */
    private int uploadImgRule;
    /**
     * The lists stay null unless set. Serializing the event also serializes their elements, so
     * CommentBean and JkgrantSon must be serializable for that to succeed.
     */
    private List<CommentBean> commentList;
    private List<JkgrantSon> grantList;

    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public String getEventname() {
        return eventname;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    public String getJktypeid() {
        return jktypeid;
    }

    public void setJktypeid(String jktypeid) {
        this.jktypeid = jktypeid;
    }

    public String getJktypename() {
        return jktypename;
    }

    public void setJktypename(String jktypename) {
        this.jktypename = jktypename;
    }

    public String getJktypeiddl() {
        return jktypeiddl;
    }

    public void setJktypeiddl(String jktypeiddl) {
        this.jktypeiddl = jktypeiddl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBohuireason() {
        return bohuireason;
    }

    public void setBohuireason(String bohuireason) {
        this.bohuireason = bohuireason;
    }

    public String getAddStatus() {
        return addStatus;
    }

    public void setAddStatus(String addStatus) {
        this.addStatus = addStatus;
    }

    public String getAddrun() {
        return addrun;
    }

    public void setAddrun(String addrun) {
        this.addrun = addrun;
    }

    public String getCheckedid() {
        return checkedid;
    }

    public void setCheckedid(String checkedid) {
        this.checkedid = checkedid;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getDepname() {
        return depname;
    }

    public void setDepname(String depname) {
        this.depname = depname;
    }

    public String getEntername() {
        return entername;
    }

    public void setEntername(String entername) {
        this.entername = entername;
    }

    public String getDepartmentRange() {
        return departmentRange;
    }

    public void setDepartmentRange(String departmentRange) {
        this.departmentRange = departmentRange;
    }

    public String getOperatname() {
        return operatname;
    }

    public void setOperatname(String operatname) {
        this.operatname = operatname;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getScoretype() {
        return scoretype;
    }

    public void setScoretype(String scoretype) {
        this.scoretype = scoretype;
    }

    public String getIsPrintTickets() {
        return isPrintTickets;
    }

    public void setIsPrintTickets(String isPrintTickets) {
        this.isPrintTickets = isPrintTickets;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public Integer getMaxa() {
        return maxa;
    }

    public void setMaxa(Integer maxa) {
        this.maxa = maxa;
    }

    public Integer getMina() {
        return mina;
    }

    public void setMina(Integer mina) {
        this.mina = mina;
    }

    public Integer getMaxb() {
        return maxb;
    }

    public void setMaxb(Integer maxb) {
        this.maxb = maxb;
    }

    public Integer getMinb() {
        return minb;
    }

    public void setMinb(Integer minb) {
        this.minb = minb;
    }

    public int getUploadImgRule() {
        return uploadImgRule;
    }

    public void setUploadImgRule(int uploadImgRule) {
        this.uploadImgRule = uploadImgRule;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this event.
     */
    public List<CommentBean> getCommentList() {
        return commentList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this event.
     */
    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    public List<JkgrantSon> getGrantList() {
        return grantList;
    }

    public void setGrantList(List<JkgrantSon> grantList) {
        this.grantList = grantList;
    }
}
