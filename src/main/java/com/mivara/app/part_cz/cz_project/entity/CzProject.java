/*
 * Holds one cz project as a flat bean: text fields for names, dates, state, permissions and
 * people, plus lists of image paths, media and audio items, participants (employeeInfos) and
 * ccEmpIds and ccEmpInfos. Most scalar values are Strings, including dates, ids, flags and
 * historyMoney, so their formats and codes are fixed by whoever fills the object, not checked
 * here. Every accessor just reads or writes its field with no copy, so a returned list is the live
 * list held by the bean. The class implements Serializable, and toString writes out most of its
 * fields.
 */
package com.mivara.app.part_cz.cz_project.entity;

import com.mivara.app.yiqi.table.CCEmpInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CzProject implements Serializable {
    private String id;
    private String projectTest;
    /**
     * Starts as an empty list, so getImgs returns a non-null list until setImgs replaces it; every
     * other list field starts null.
     */
    private List<String> imgs = new ArrayList<>();
    private List<PicOrVideoModle> mediaUrl;
    /**
     * Primitive int, so a bean that never received a count reports 0 rather than null.
     */
    private int commentNums;// 评论个数
    private String auditTime;
    private String orgid;
    private String userid;
    private String userSex;
    private String principalSex;
    /**
     * The explicit 0 equals the int default, so a reader sees the no-permission value unless
     * setManage is called with 1.
     */
    private int manage = 0;//0 表示不拥有权限，1表示具有权限

    /**
     * Kept as an int while historyMoney beside it is a String, so the two cannot be compared
     * without parsing historyMoney first.
     */
    private int surplusMoney;// 剩余金额
    private String historyMoney;
    /**
     * Stays null until setEmployeeInfos is called, and toString then prints employeeInfos=null.
     */
    private List<EmpInfo> employeeInfos;//项目参与者信息的集合

    /**
     * The codes "0" and "1" are text, so checks must use String.equals, and null means the value
     * was never set.
     */
    private String openstatus;//0未开启，1开启


    public String getOpenstatus() {
        return openstatus;
    }

    public void setOpenstatus(String openstatus) {
        this.openstatus = openstatus;
    }

    /**
     * Typed as ArrayList rather than List, so setCcEmpIds accepts only an ArrayList, and passing a
     * variable declared as List will not compile.
     */
    public ArrayList<String> getCcEmpIds() {
        return ccEmpIds;
    }

    public void setCcEmpIds(ArrayList<String> ccEmpIds) {
        this.ccEmpIds = ccEmpIds;
    }

    private ArrayList<String> ccEmpIds;

    public List<CCEmpInfo> getCcEmpInfos() {
        return ccEmpInfos;
    }

    public void setCcEmpInfos(List<CCEmpInfo> ccEmpInfos) {
        this.ccEmpInfos = ccEmpInfos;
    }

    private List<CCEmpInfo> ccEmpInfos;//计划抄送人


    /**
     * Audio entries use PicOrVideoModle, the same element type as mediaUrl, so the two lists are
     * told apart only by the field that holds them.
     */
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

    private List<PicOrVideoModle> audioUrl;
    public int getCommentNums() {
        return commentNums;
    }

    public void setCommentNums(int commentNums) {
        this.commentNums = commentNums;
    }

    /**
     * finishTime and endTime are plain Strings and are never parsed here, so comparing them
     * depends on a format agreed by whoever sets them.
     */
    private String finishTime;//完成时间
    private String endTime;// 截止日期

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }


    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getPrincipalSex() {
        return principalSex;
    }

    public void setPrincipalSex(String principalSex) {
        this.principalSex = principalSex;
    }


    public int getManage() {
        return manage;
    }

    public void setManage(int manage) {
        this.manage = manage;
    }

    public int getSurplusMoney() {
        return surplusMoney;
    }

    public void setSurplusMoney(int surplusMoney) {
        this.surplusMoney = surplusMoney;
    }

    public String getHistoryMoney() {
        return historyMoney;
    }

    public void setHistoryMoney(String historyMoney) {
        this.historyMoney = historyMoney;
    }


    public List<EmpInfo> getEmployeeInfos() {
        return employeeInfos;
    }

    public void setEmployeeInfos(List<EmpInfo> employeeInfos) {
        this.employeeInfos = employeeInfos;
    }

    /**
     * Leaves out mediaUrl, audioUrl, commentNums, manage, surplusMoney, historyMoney, userSex,
     * principalSex, openstatus, ccEmpIds, ccEmpInfos, finishTime and endTime, so those never
     * appear in this text; imgs and employeeInfos print through their own toString.
     */
    @Override
    public String toString() {
        return "CzProject{" +
                "id='" + id + '\'' +
                ", pvid='" + pvid + '\'' +
                ", userid='" + userid + '\'' +
                ", orgid='" + orgid + '\'' +
                ", establishTime='" + establishTime + '\'' +
                ", auditTime='" + auditTime + '\'' +
                ", operatorid='" + operatorid + '\'' +
                ", checkedid='" + checkedid + '\'' +
                ", keyboarderid='" + keyboarderid + '\'' +
                ", inputtime='" + inputtime + '\'' +
                ", newThread='" + newThread + '\'' +
                ", performance='" + performance + '\'' +
                ", suspend='" + suspend + '\'' +
                ", startTime='" + startTime + '\'' +
                ", stopTime='" + stopTime + '\'' +
                ", participant='" + participant + '\'' +
                ", principal='" + principal + '\'' +
                ", projectName='" + projectName + '\'' +
                ", projectTest='" + projectTest + '\'' +
                ", outputM='" + outputM + '\'' +
                ", manageM='" + manageM + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", updatepeople='" + updatepeople + '\'' +
                ", state='" + state + '\'' +
                ", imgs=" + imgs +
                ", projectType='" + projectType + '\'' +
                ", newJurisdiction='" + newJurisdiction + '\'' +
                ", projectJurisdiction='" + projectJurisdiction + '\'' +
                ", page='" + page + '\'' +
                ", userImg='" + userImg + '\'' +
                ", userName='" + userName + '\'' +
                ", principalName='" + principalName + '\'' +
                ", principalImg='" + principalImg + '\'' +
                ", sort='" + sort + '\'' +
                ", scope='" + scope + '\'' +
                ", startT='" + startT + '\'' +
                ", stopT='" + stopT + '\'' +
                ", degree='" + degree + '\'' +
                ", cztime='" + cztime + '\'' +
                ", remind='" + remind + '\'' +
                ", createCzids='" + createCzids + '\'' +
                ", auditCzids='" + auditCzids + '\'' +
                ", flg='" + flg + '\'' +
                ", targetDate='" + targetDate + '\'' +
                ", employeeInfos=" + employeeInfos +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String pvid;//项目下载视频权限

    public String getPvid() {
        return pvid;
    }

    public void setPvid(String pvid) {
        this.pvid = pvid;
    }

    /**
     * establishTime, inputtime and the other time fields are Strings, so sorting them as text
     * gives the right order only if all share one fixed-width format; for example "9:05" sorts
     * after "10:05" as text.
     */
    private String establishTime;// 创建时间
    /**
     * operatorid, checkedid and keyboarderid hold only ids; no name or image fields come with
     * them, unlike principal, which has principalName and principalImg beside it.
     */
    private String operatorid;
    private String checkedid;
    private String keyboarderid;
    private String inputtime;

    /**
     * newThread, performance and suspend are free text with no length or null checks.
     */
    private String newThread;// 新形成的目标
    private String performance;//成果
    private String suspend;// 暂停事项

    /**
     * startTime and stopTime are independent of startT and stopT further down, so setting one pair
     * leaves the other unchanged.
     */
    private String startTime;// 开始日期
    private String stopTime;// 首次停止日期

    /**
     * participant is a single String, while employeeInfos holds structured EmpInfo records, and
     * nothing in this class keeps the two in step.
     */
    private String participant; // 成员

    /**
     * 责任人
     */
    private String principal;// 项目负责人（责任人）

    private String projectType;

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    /**
     * newJurisdiction and projectJurisdiction are separate Strings; setting one never changes the
     * other.
     */
    private String newJurisdiction;

    public String getNewJurisdiction() {
        return newJurisdiction;
    }

    public void setNewJurisdiction(String newJurisdiction) {
        this.newJurisdiction = newJurisdiction;
    }




    /**
     * 根据策展生成某个项目的zbcid项目权限为空，进行数据判断根据是否有这个值判断是哪个界面
     */
    private String projectJurisdiction;

    /**
     * Returns the raw field, so null and an empty string stay distinct here, and a presence check
     * has to treat both cases.
     */
    public String getProjectJurisdiction() {
        return projectJurisdiction;
    }

    public void setProjectJurisdiction(String projectJurisdiction) {
        this.projectJurisdiction = projectJurisdiction;
    }


    /**
     * The page number is held as a String, so it has to be parsed before any arithmetic, and a
     * null or non-numeric value fails at that point, not here.
     */
    private String page;//页码

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }


    /**
     * 项目参与者图像
     */
    private String userImg;

    /**
     * 项目创建人名称
     */
    private String userName;

    /**
     * 项目负责人名称
     */
    private String principalName;

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public String getPrincipalImg() {
        return principalImg;
    }

    public void setPrincipalImg(String principalImg) {
        this.principalImg = principalImg;
    }

    private String principalImg;

    private String outputM;//产出
    private String manageM;// 管理措施

    /**
     * imgUrl is one String, separate from the imgs list, and the class does not keep the two in
     * step.
     */
    private String imgUrl;// 项目视图

    /**
     * updatetime and updatepeople change only when their own setters are called; no other setter
     * stamps them.
     */
    private String updatetime;// 更新时间
    private String updatepeople;

    /**
     * 状态(pass:已通过,wait:等待审核,unpass:未通过,modify:编辑)
     */
    private String state;

    /**
     * 项目重要性：重要、一般、观察
     */
    private String sort;
    /**
     * 范畴：定性、定量
     */
    private String scope;

    /**
     * 预计启动时间
     */
    private String startT;

    /**
     * 预计停滞时间
     */
    private String stopT;

    /**
     * 谨慎度
     */
    private String degree;

    /**
     * 创建周期
     */
    private String cztime;

    /**
     * 提醒
     */
    private String remind;

    /**
     * 创建结构人员id
     */
    private String createCzids;

    /**
     * 审核结构人员id
     */
    private String auditCzids;
    /**
     * Held as text, so the listed code is the string "1", checked with String.equals; this class
     * defines no other values.
     */
    private String flg;//1:发现专享

    /**
     * 期望达成日期
     */
    private String targetDate;

    public String getTargetDate() {
        return targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public String getFlg() {
        return flg;
    }

    public void setFlg(String flg) {
        this.flg = flg;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getStartT() {
        return startT;
    }

    public void setStartT(String startT) {
        this.startT = startT;
    }

    public String getStopT() {
        return stopT;
    }

    public void setStopT(String stopT) {
        this.stopT = stopT;
    }

    /**
     * degree, cztime and remind share names with fields of CzProSettingModel, but remind here has
     * no default and starts null, while there it starts as "0".
     */
    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getCztime() {
        return cztime;
    }

    public void setCztime(String cztime) {
        this.cztime = cztime;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    /**
     * createCzids and auditCzids are each one String, whereas CzPowerModle holds create and audit
     * permission strings per person; nothing here converts between the two forms.
     */
    public String getCreateCzids() {
        return createCzids;
    }

    public void setCreateCzids(String createCzids) {
        this.createCzids = createCzids;
    }

    public String getAuditCzids() {
        return auditCzids;
    }

    public void setAuditCzids(String auditCzids) {
        this.auditCzids = auditCzids;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getEstablishTime() {
        return establishTime;
    }

    public void setEstablishTime(String establishTime) {
        this.establishTime = establishTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    public String getCheckedid() {
        return checkedid;
    }

    public void setCheckedid(String checkedid) {
        this.checkedid = checkedid;
    }

    public String getKeyboarderid() {
        return keyboarderid;
    }

    public void setKeyboarderid(String keyboarderid) {
        this.keyboarderid = keyboarderid;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getNewThread() {
        return newThread;
    }

    public void setNewThread(String newThread) {
        this.newThread = newThread;
    }

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public String getSuspend() {
        return suspend;
    }

    public void setSuspend(String suspend) {
        this.suspend = suspend;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getParticipant() {
        return participant;
    }

    public void setParticipant(String participant) {
        this.participant = participant;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    /**
     * 项目名称
     */
    private String projectName;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * 项目目的
     */
    public String getProjectTest() {
        return projectTest;
    }

    public void setProjectTest(String projectTest) {
        this.projectTest = projectTest;
    }

    public String getOutputM() {
        return outputM;
    }

    public void setOutputM(String outputM) {
        this.outputM = outputM;
    }

    public String getManageM() {
        return manageM;
    }

    public void setManageM(String manageM) {
        this.manageM = manageM;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getUpdatepeople() {
        return updatepeople;
    }

    public void setUpdatepeople(String updatepeople) {
        this.updatepeople = updatepeople;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the live list, so adding to it changes this object, and after setImgs(null) it
     * returns null.
     */
    public List<String> getImgs() {
        return imgs;
    }

    /**
     * Stores the given list as it is, so later changes the caller makes to that list show through
     * getImgs.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
