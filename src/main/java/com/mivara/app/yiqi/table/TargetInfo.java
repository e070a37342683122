/*
 * Carries one assessment target together with the people, follow-up grants, copy recipients and
 * media attached to it, as a plain Serializable bean with no ORMLite mapping. All state sits in
 * private fields reached through getters and setters; nothing is computed, and no method reads any
 * field other than its own. Ten setters, from setTargetid through setStatus, trim surrounding
 * whitespace and keep null. Every other setter stores its argument as given, and list setters keep
 * the caller's list itself.
 */
package com.mivara.app.yiqi.table;

import com.mivara.app.part_cz.cz_project.entity.PicOrVideoModle;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetInfoPeople;
import com.mivara.app.part_oa.oa_task_execute.entity.TargetJkgrant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 考核指标（目标）表
 **/

public class TargetInfo implements Serializable {

    /**
     * setTargetid trims, so " T01 " is stored as "T01".
     */
    private String targetid;//目标ID
    private String targetname;//指标名称
    private String emploreeid;//负责人id
    private String emploreephone;//负责人联系电话
    private String targetdegree;//目标等级
    /**
     * Primitive int, so an unset value reads as 0. The same holds for commentNums, sumJf and
     * sumKf.
     */
    private int exponent;//目标指数
    private String userid;//考核人id
    private String userphone;//考核人联系电话
    /**
     * sucscoreb and failscoreb are Strings, trimmed on set. Any arithmetic on them needs parsing,
     * which fails on null or non-numeric text.
     */
    private String sucscoreb;
    private String failscoreb;
    private String targetdesc;//目标描述
    private String targettype;//目标类型
    private String status;//状态
    /**
     * Stored untrimmed, unlike the identifier fields above.
     */
    private String partakeids;//monthscore暂
    private String partakeidnames;//参与职务(暂未使用)
    private String employeename;//负责人姓名
    private String username;//考核人姓名
    private String imgUrl;
    private String otherorme;//自己的考核(0)或他人的考核(1)
    private String enterpriseid;

    private String departid;//部门id
    private String entry;//入职时间 xxxx-xx-xx

    private String emploreesex;//负责人性别 0/1 女/男
    private String usersex;//考核人性别  0/1 女/男

    /**
     * 创建指标参数
     */
    private String starttime;//开始日期
    /**
     * Dates are kept as Strings with no parsing or validation here, so any ordering check between
     * starttime, endtime and finallytime is left to callers.
     */
    private String endtime;//结束日期
    private String finallytime;//截止日期
    private String mounth;//考核月
    /**
     * A String count held apart from the peoples list. Nothing here keeps it equal to
     * peoples.size(), so both must be updated together.
     */
    private String peoplenum;//指标执行人员数量
    private String xspeoples;//执行人员名称组合
    /**
     * peoples, grantList, the media lists, the image lists and both copy-recipient lists all start
     * as null rather than empty, so callers must null-check before iterating.
     */
    private List<TargetInfoPeople> peoples;//执行人员信息列表
    private List<TargetJkgrant> grantList;//跟进人信息列表

    private String page;//列表分页信息
    private String userImage;
    private String emploreeImage;

    private String isCheck;
    private String newStatus;

    private int commentNums;//指标播报评论数

    /**
     * Java serialization of a TargetInfo succeeds only if every element held in these lists, and
     * in peoples, grantList and ccEmpInfos, is itself serializable. Otherwise writeObject throws
     * NotSerializableException.
     */
    private List<PicOrVideoModle> audioUrl;//语音
    private List<PicOrVideoModle> mediaUrl;//视频
    private String taskType;//任务指派类型（普通指派、主个任务）
    private List<String> imgUrlList;
    /**
     * Separate from emploreeid above: neither setter touches the other field, and only emploreeid
     * is trimmed.
     */
    private String employeeId;
    private List<String> imgList;//图片
    private List<String> imgpathList;//图片
    /**
     * Declared as ArrayList rather than List, so setCcEmpIds accepts only ArrayList instances.
     * ccEmpIds and ccEmpInfos are independent, and nothing keeps them aligned.
     */
    private ArrayList<String> ccEmpIds;//抄送人ID集合
    private List<CCEmpInfo> ccEmpInfos;//抄送人信息集合

    private int sumJf;
    private int sumKf;

    private String order;

    /**
     * The only constructor takes no arguments and sets nothing, so every field starts as null or 0
     * and the object is filled entirely through setters. The class declares no serialVersionUID,
     * so changing its fields breaks deserialization of earlier serialized instances.
     */
    public TargetInfo() {
    }

    public List<CCEmpInfo> getCcEmpInfos() {
        return ccEmpInfos;
    }

    public void setCcEmpInfos(List<CCEmpInfo> ccEmpInfos) {
        this.ccEmpInfos = ccEmpInfos;
    }

    public ArrayList<String> getCcEmpIds() {
        return ccEmpIds;
    }

    public void setCcEmpIds(ArrayList<String> ccEmpIds) {
        this.ccEmpIds = ccEmpIds;
    }

    public List<PicOrVideoModle> getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(List<PicOrVideoModle> audioUrl) {
        this.audioUrl = audioUrl;
    }

    public List<PicOrVideoModle> getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(List<PicOrVideoModle> mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public int getCommentNums() {
        return commentNums;
    }

    public void setCommentNums(int commentNums) {
        this.commentNums = commentNums;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getSumJf() {
        return sumJf;
    }

    public void setSumJf(int sumJf) {
        this.sumJf = sumJf;
    }

    public int getSumKf() {
        return sumKf;
    }

    public void setSumKf(int sumKf) {
        this.sumKf = sumKf;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public List<String> getImgpathList() {
        return imgpathList;
    }

    public void setImgpathList(List<String> imgpathList) {
        this.imgpathList = imgpathList;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(String newStatus) {
        this.newStatus = newStatus;
    }

    public String getDepartid() {
        return departid;
    }

    public void setDepartid(String departid) {
        this.departid = departid;
    }

    public String getEmploreephone() {
        return emploreephone;
    }

    public void setEmploreephone(String emploreephone) {
        this.emploreephone = emploreephone;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public String getUsersex() {
        return usersex;
    }

    public void setUsersex(String usersex) {
        this.usersex = usersex;
    }

    public String getEmploreesex() {
        return emploreesex;
    }

    public void setEmploreesex(String emploreesex) {
        this.emploreesex = emploreesex;
    }

    public String getOpenstatus() {
        return openstatus;
    }

    public void setOpenstatus(String openstatus) {
        this.openstatus = openstatus;
    }

    /**
     * Declared after its accessors, which has no effect in Java. Like newStatus, it is stored as
     * given, without trimming.
     */
    private String openstatus;//0:已读 1:未读

    public String getPeoplenum() {
        return peoplenum;
    }

    public void setPeoplenum(String peoplenum) {
        this.peoplenum = peoplenum;
    }

    public String getXspeoples() {
        return xspeoples;
    }

    public void setXspeoples(String xspeoples) {
        this.xspeoples = xspeoples;
    }

    public List<TargetInfoPeople> getPeoples() {
        return peoples;
    }

    public void setPeoples(List<TargetInfoPeople> peoples) {
        this.peoples = peoples;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public List<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public List<TargetJkgrant> getGrantList() {
        return grantList;
    }

    public void setGrantList(List<TargetJkgrant> grantList) {
        this.grantList = grantList;
    }

    public String getOtherorme() {
        return otherorme;
    }

    public void setOtherorme(String otherorme) {
        this.otherorme = otherorme;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public String getMounth() {
        return mounth;
    }

    public void setMounth(String mounth) {
        this.mounth = mounth;
    }

    public String getFinallytime() {
        return finallytime;
    }

    public void setFinallytime(String finallytime) {
        this.finallytime = finallytime;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getTargetid() {
        return targetid;
    }

    /**
     * An all-space id becomes an empty string, not null.
     */
    public void setTargetid(String targetid) {
        this.targetid = targetid == null ? null : targetid.trim();
    }

    public String getTargetname() {
        return targetname;
    }

    public void setTargetname(String targetname) {
        this.targetname = targetname == null ? null : targetname.trim();
    }

    public String getEmploreeid() {
        return emploreeid;
    }

    public void setEmploreeid(String emploreeid) {
        this.emploreeid = emploreeid == null ? null : emploreeid.trim();
    }

    public String getTargetdegree() {
        return targetdegree;
    }

    public void setTargetdegree(String targetdegree) {
        this.targetdegree = targetdegree == null ? null : targetdegree.trim();
    }

    public int getExponent() {
        return exponent;
    }

    /**
     * Accepts any int, including negatives, with no range check.
     */
    public void setExponent(int exponent) {
        this.exponent = exponent;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid == null ? null : userid.trim();
    }

    public String getSucscoreb() {
        return sucscoreb;
    }

    public void setSucscoreb(String sucscoreb) {
        this.sucscoreb = sucscoreb == null ? null : sucscoreb.trim();
    }

    public String getFailscoreb() {
        return failscoreb;
    }

    public void setFailscoreb(String failscoreb) {
        this.failscoreb = failscoreb == null ? null : failscoreb.trim();
    }

    public String getTargetdesc() {
        return targetdesc;
    }

    public void setTargetdesc(String targetdesc) {
        this.targetdesc = targetdesc == null ? null : targetdesc.trim();
    }

    public String getTargettype() {
        return targettype;
    }

    public void setTargettype(String targettype) {
        this.targettype = targettype == null ? null : targettype.trim();
    }

    public String getStatus() {
        return status;
    }

    /**
     * Trimmed on set, while newStatus and openstatus are stored untrimmed, so comparisons against
     * those fields must allow for surrounding spaces.
     */
    public void setStatus(String status) {
        this.status = status == null ? null : status.trim();
    }

    public String getPartakeids() {
        return partakeids;
    }

    /**
     * partakeids and partakeidnames are kept as single Strings exactly as given, and any splitting
     * into separate entries is left to callers.
     */
    public void setPartakeids(String partakeids) {
        this.partakeids = partakeids;
    }

    public String getPartakeidnames() {
        return partakeidnames;
    }

    public void setPartakeidnames(String partakeidnames) {
        this.partakeidnames = partakeidnames;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getEmploreeImage() {
        return emploreeImage;
    }

    public void setEmploreeImage(String emploreeImage) {
        this.emploreeImage = emploreeImage;
    }
}
