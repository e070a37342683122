/*
 * Carries one scoring or penalty record as a plain mutable bean. Every field is private and
 * reached only through its getter and setter, with no validation, conversion or cross-field logic,
 * so any value, including null, is stored exactly as given. Most values are strings, even times,
 * ids and limits such as czmin and czmax; only score, jbcount, surplusMoney, manage and redDot are
 * numeric. A few fields start with initial values (desc, uploadImgRule, nextGrantId, grantType,
 * manage) that last until a setter overwrites them. toString renders a fixed subset of the fields
 * for logging, and two accessor pairs share the mbGrantId field.
 */
package com.mivara.app.part_cz.cz_audit.entity;

import com.mivara.app.part_oa.oa_task_execute.entity.TargetJkgrant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so instances can go through Java serialization. Writing one succeeds
 * only if the objects then held in grantList, commentList and likeCount are serializable too.
 */
public class ProductionValue implements Serializable {
    // 主键
    private String grantid;
    // 管护员id
    private String jkpersonid;
    /**
     * Kept apart from jkpersonid and filled only through its own setter. Nothing in this class
     * keeps the two in step, so a caller that changes one must update the other itself.
     */
    private String jkpersonidEmpIds;
    // 操作人id
    private String userid;
    // 操作人
    private String username;
    // 操作时间
    private String opertime;
    // 处罚类别id
    private String cztypeid;
    // 分类名称（处罚类别）
    private String typename;
    // 事件id
    private String eventid;
    // 事件
    private String eventname;
    // 分数
    private Integer score;
    // 处罚人
    private String operatorid;
    /**
     * Independent of operatorid in the same way jkpersonidEmpIds is independent of jkpersonid.
     */
    private String operatoridEmpIds;
    // 修缮班长
    private String checkedid;
    /**
     * Independent of checkedid; setting either leaves the other unchanged.
     */
    private String checkedidEmpIds;
    // 备注
    private String remark;
    // 事件描述
    private String eventRemark;
    // 状态
    private String status;
    // 审核状态
    private String auditid;
    // 组织机构
    private String orgid;
    // 是否需要提交
    private String isprint;
    // 绿化修缮得分
    private String scoreA;
    // 绿化修缮得分汇总
    private String scoreSun;
    // 工号
    private String jobnumber;
    // 被罚人姓名
    private String employeename;
    // 处罚分类
    private String czfenlei;
    // 绿化修缮传递条件
    private String jdTypenwid;
    // 绿化修缮传递申请
    private String czTransmitApply;
    // 修缮班长审核状态
    private String auditIdPass;
    // 是否是系统初始事件类型
    private String initEvent;
    // 时间
    private String createtime;
    // 当月绿化修缮不合格数
    private Integer jbcount;
    // 图片
    private String imgurl;
    // 评分图片
    private List<String> imgLists;
    // 图片集合
    private ArrayList<String> imgList;
    /**
     * Declared as ArrayList rather than List, so setGrantList accepts only ArrayList instances.
     * The getter returns the same list object, so a caller that adds to it changes this record.
     */
    private ArrayList<TargetJkgrant> grantList;

    /**
     * A separate text field from remark and eventRemark; none of the three is filled from another.
     */
    private String remarkdesc;

    // 页码
    private String page;
    /**
     * Plain string with no initial value, so it stays null until setOtherorme is called; toString
     * prints it.
     */
    private String otherorme;
    // 开始时间
    private String starttime;
    // 结束时间
    private String endtime;
    // 排序方式
    private String desc = "2";
    // 处罚分类（性质）
    private String fenpeitype;
    // 头像
    private String imagePath;
    // 性别
    private String sex;
    // 处罚下限
    private String czmin;
    // 处罚上限
    private String czmax;
    // 驳回理由
    private String bohuireason;
    /**
     * Holds CommentBean entries by reference and is null until set, so code iterating it must
     * handle null. Not included in toString.
     */
    private List<CommentBean> commentList;
    /**
     * Single comment string kept apart from commentList; setting one does not touch the other.
     */
    private String comment;
    /**
     * Backing field for two accessor pairs, getMbGrantId/setMbGrantId and
     * getmBGrantId/setmBGrantId. Whichever setter runs last decides the value.
     */
    private String mbGrantId;
    /**
     * Stored as a String, not a number, so arithmetic needs parsing by the caller; parsing fails
     * on null or non-numeric text.
     */
    private String cycleNum;
    /**
     * Also a String, so a count such as 3 arrives as "3" and must be parsed before it can be
     * compared with a list size.
     */
    private String imgTotal;
    /**
     * Primitive int starting at 1, so a fresh instance reports 1 rather than 0 until
     * setUploadImgRule is called.
     */
    private int uploadImgRule = 1;
    /**
     * Starts as the literal "auto", so getNextGrantId returns null on an instance only after
     * setNextGrantId(null).
     */
    private String nextGrantId = "auto";
    /**
     * Primitive int with no initializer, so it reads 0 until set and can never be null.
     */
    private int redDot;
    // 最新事件 大事件id
    private String eventCheckedid;
    // 待办状态
    private String bjstatus;

    /**
     * Primitive int, so it defaults to 0, cannot hold null, and cannot hold fractional amounts.
     */
    private int surplusMoney;
    private String projectName;
    /**
     * Set explicitly to 0, which equals the int default; setManage replaces it.
     */
    private int manage = 0;

    /**
     * An id field of its own, separate from grantid, mbGrantId and nextGrantId; none of these is
     * derived from another.
     */
    private String pvid;
    /**
     * Stored as given, with no check against any set of allowed values.
     */
    private String qufen;
    /**
     * Separate from jkpersonid, operatorid and checkedid; nothing here fills one from another.
     */
    private String employeeId;
    /**
     * Separate from status, auditid, auditIdPass and bjstatus; each has its own setter and none is
     * computed.
     */
    private String eventStatus;
    /**
     * A String, not a boolean. The accessor names getIsPublic/setIsPublic expose it to bean tools
     * as the property isPublic.
     */
    private String isPublic;
    private String scoretype;
    /**
     * Kept alongside opertime without being derived from it. Setting opertime leaves this
     * unchanged, so callers that need both must set both.
     */
    private String shortOpertime;

    /**
     * Returns the stored list itself, not a copy, and null if setGrantList was never called.
     */
    public ArrayList<TargetJkgrant> getGrantList() {
        return grantList;
    }

    public void setGrantList(ArrayList<TargetJkgrant> grantList) {
        this.grantList = grantList;
    }

    /**
     * Builds the text by concatenation. String fields are wrapped in single quotes, while score,
     * jbcount and the lists are printed bare. A null prints as the word null, e.g. score null
     * gives score=null. The two image lists come first, then every field from grantid through
     * bohuireason in declaration order. Fields declared later (commentList onward, plus grantType
     * and likeCount) do not appear in the output.
     */
    @Override
    public String toString() {
        return "ProductionValue{, imgList=" + imgList + ", imgLists=" + imgLists + "grantid='" + grantid
                + "', jkpersonid='" + jkpersonid + "', jkpersonidEmpIds='" + jkpersonidEmpIds + "', userid='" + userid
                + "', username='" + username + "', opertime='" + opertime + "', cztypeid='" + cztypeid + "', typename='"
                + typename + "', eventid='" + eventid + "', eventname='" + eventname + "', score=" + score
                + ", operatorid='" + operatorid + "', operatoridEmpIds='" + operatoridEmpIds + "', checkedid='"
                + checkedid + "', checkedidEmpIds='" + checkedidEmpIds + "', remark='" + remark + "', eventRemark='"
                + eventRemark + "', status='" + status + "', auditid='" + auditid + "', orgid='" + orgid
                + "', isprint='" + isprint + "', scoreA='" + scoreA + "', scoreSun='" + scoreSun + "', jobnumber='"
                + jobnumber + "', employeename='" + employeename + "', czfenlei='" + czfenlei + "', jdTypenwid='"
                + jdTypenwid + "', czTransmitApply='" + czTransmitApply + "', auditIdPass='" + auditIdPass
                + "', initEvent='" + initEvent + "', createtime='" + createtime + "', jbcount=" + jbcount + ", imgurl='"
                + imgurl + "', grantList=" + grantList + ", remarkdesc='" + remarkdesc + "', page='" + page
                + "', otherorme='" + otherorme + "', starttime='" + starttime + "', endtime='" + endtime + "', desc='"
                + desc + "', fenpeitype='" + fenpeitype + "', imagePath='" + imagePath + "', sex='" + sex + "', czmin='"
                + czmin + "', czmax='" + czmax + "', bohuireason='" + bohuireason + "'}";
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getSurplusMoney() {
        return surplusMoney;
    }

    public void setSurplusMoney(int surplusMoney) {
        this.surplusMoney = surplusMoney;
    }

    /**
     * Returns 0 on a fresh instance from the field initializer.
     */
    public int getManage() {
        return manage;
    }

    public void setManage(int manage) {
        this.manage = manage;
    }

    public String getBjstatus() {
        return bjstatus;
    }

    public void setBjstatus(String bjstatus) {
        this.bjstatus = bjstatus;
    }

    /**
     * Returns the list by reference, or null before setCommentList.
     */
    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getMbGrantId() {
        return mbGrantId;
    }

    public void setMbGrantId(String mbGrantId) {
        this.mbGrantId = mbGrantId;
    }

    public String getCycleNum() {
        return cycleNum;
    }

    public void setCycleNum(String cycleNum) {
        this.cycleNum = cycleNum;
    }

    public String getImgTotal() {
        return imgTotal;
    }

    public void setImgTotal(String imgTotal) {
        this.imgTotal = imgTotal;
    }

    /**
     * Returns "" rather than null on a fresh instance because of the grantType field initializer.
     */
    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    /**
     * Declared after its accessors, which Java allows. Its "" initializer runs with the other
     * field initializers when an instance is built, before any setter can be called.
     */
    private String grantType = "";

    /**
     * Typed as Object, so any value type is accepted and callers must check the type or cast
     * before treating it as a number.
     */
    private Object likeCount;              // 点赞数

    public Object getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Object likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Overwrites the initial value of 1 with whatever int is passed, including 0 or negatives.
     */
    public void setUploadImgRule(int uploadImgRule) {
        this.uploadImgRule = uploadImgRule;
    }

    public int getUploadImgRule() {
        return uploadImgRule;
    }

    public String getNextGrantId() {
        return nextGrantId;
    }

    public void setNextGrantId(String nextGrantId) {
        this.nextGrantId = nextGrantId;
    }

    public int getRedDot() {
        return redDot;
    }

    public void setRedDot(int redDot) {
        this.redDot = redDot;
    }

    public String getEventCheckedid() {
        return eventCheckedid;
    }

    public void setEventCheckedid(String eventCheckedid) {
        this.eventCheckedid = eventCheckedid;
    }

    // 与 getMbGrantId/setMbGrantId 读写同一字段
    public String getmBGrantId() {
        return mbGrantId;
    }

    /**
     * Under JavaBeans naming, this pair exposes a property called mBGrantId next to the property
     * mbGrantId from getMbGrantId. A binder that fills both names writes the same field twice, and
     * the later write wins.
     */
    public void setmBGrantId(String mBGrantId) {
        mbGrantId = mBGrantId;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    /**
     * Returns only what setShortOpertime stored; it is never computed from opertime.
     */
    public String getShortOpertime() {
        return shortOpertime;
    }

    public void setShortOpertime(String shortOpertime) {
        this.shortOpertime = shortOpertime;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getScoretype() {
        return scoretype;
    }

    public void setScoretype(String scoretype) {
        this.scoretype = scoretype;
    }

    // 图片
    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getGrantid() {
        return grantid;
    }

    public void setGrantid(String grantid) {
        this.grantid = grantid;
    }

    public String getJkpersonid() {
        return jkpersonid;
    }

    public void setJkpersonid(String jkpersonid) {
        this.jkpersonid = jkpersonid;
    }

    public String getJkpersonidEmpIds() {
        return jkpersonidEmpIds;
    }

    public void setJkpersonidEmpIds(String jkpersonidEmpIds) {
        this.jkpersonidEmpIds = jkpersonidEmpIds;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOpertime() {
        return opertime;
    }

    public void setOpertime(String opertime) {
        this.opertime = opertime;
    }

    public String getCztypeid() {
        return cztypeid;
    }

    public void setCztypeid(String cztypeid) {
        this.cztypeid = cztypeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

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

    /**
     * Returns an Integer that is null until set, so unboxing it to int in a caller throws
     * NullPointerException in that case.
     */
    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getOperatoridEmpIds() {
        return operatoridEmpIds;
    }

    public void setOperatoridEmpIds(String operatoridEmpIds) {
        this.operatoridEmpIds = operatoridEmpIds;
    }

    public String getCheckedid() {
        return checkedid;
    }

    public void setCheckedid(String checkedid) {
        this.checkedid = checkedid;
    }

    public String getCheckedidEmpIds() {
        return checkedidEmpIds;
    }

    public void setCheckedidEmpIds(String checkedidEmpIds) {
        this.checkedidEmpIds = checkedidEmpIds;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEventRemark() {
        return eventRemark;
    }

    public void setEventRemark(String eventRemark) {
        this.eventRemark = eventRemark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuditid() {
        return auditid;
    }

    public void setAuditid(String auditid) {
        this.auditid = auditid;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getIsprint() {
        return isprint;
    }

    public void setIsprint(String isprint) {
        this.isprint = isprint;
    }

    /**
     * A String kept separate from the Integer score; setting one never changes the other.
     */
    public String getScoreA() {
        return scoreA;
    }

    public void setScoreA(String scoreA) {
        this.scoreA = scoreA;
    }

    /**
     * Also a String; no sum is computed here, so it holds only what a caller stored.
     */
    public String getScoreSun() {
        return scoreSun;
    }

    public void setScoreSun(String scoreSun) {
        this.scoreSun = scoreSun;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getCzfenlei() {
        return czfenlei;
    }

    public void setCzfenlei(String czfenlei) {
        this.czfenlei = czfenlei;
    }

    public String getJdTypenwid() {
        return jdTypenwid;
    }

    public void setJdTypenwid(String jdTypenwid) {
        this.jdTypenwid = jdTypenwid;
    }

    public String getCzTransmitApply() {
        return czTransmitApply;
    }

    public void setCzTransmitApply(String czTransmitApply) {
        this.czTransmitApply = czTransmitApply;
    }

    public String getAuditIdPass() {
        return auditIdPass;
    }

    public void setAuditIdPass(String auditIdPass) {
        this.auditIdPass = auditIdPass;
    }

    public String getInitEvent() {
        return initEvent;
    }

    public void setInitEvent(String initEvent) {
        this.initEvent = initEvent;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * May return null like getScore, so callers unboxing it to int must check first.
     */
    public Integer getJbcount() {
        return jbcount;
    }

    public void setJbcount(Integer jbcount) {
        this.jbcount = jbcount;
    }

    /**
     * Returns the stored ArrayList itself. It is a different field from imgLists, so the two are
     * set and read separately and can disagree.
     */
    public ArrayList<String> getImgList() {
        return imgList;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    public String getRemarkdesc() {
        return remarkdesc;
    }

    public void setRemarkdesc(String remarkdesc) {
        this.remarkdesc = remarkdesc;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getOtherorme() {
        return otherorme;
    }

    public void setOtherorme(String otherorme) {
        this.otherorme = otherorme;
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

    /**
     * Returns "2" on a new instance because of the field initializer; after setDesc(null) it
     * returns null.
     */
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFenpeitype() {
        return fenpeitype;
    }

    public void setFenpeitype(String fenpeitype) {
        this.fenpeitype = fenpeitype;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCzmin() {
        return czmin;
    }

    public void setCzmin(String czmin) {
        this.czmin = czmin;
    }

    public String getCzmax() {
        return czmax;
    }

    public void setCzmax(String czmax) {
        this.czmax = czmax;
    }

    public String getBohuireason() {
        return bohuireason;
    }

    public void setBohuireason(String bohuireason) {
        this.bohuireason = bohuireason;
    }

    /**
     * Accepts any List implementation, unlike imgList, and returns it by reference.
     */
    public List<String> getImgLists() {
        return imgLists;
    }

    public void setImgLists(List<String> imgLists) {
        this.imgLists = imgLists;
    }

    public String getQufen() {
        return qufen;
    }

    public void setQufen(String qufen) {
        this.qufen = qufen;
    }


    /**
     * Returns only what setPvid stored; no other field is consulted.
     */
    public String getPvid() {
        return pvid;
    }

    /**
     * Stores the value as given, without any check against grantid or the other id fields.
     */
    public void setPvid(String pvid) {
        this.pvid = pvid;
    }


}
