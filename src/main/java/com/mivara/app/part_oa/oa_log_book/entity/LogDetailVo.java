/*
 * Holds the values of one record: employee and group names and ids, several time, status and text
 * strings, three int fields, two EmpInfoHolder lists, two LogResultItemVo lists, a ChatModle list
 * and a LogModleVo. Every method is a bare getter or setter, so no value is derived or checked
 * here. Object fields start null and the int fields autoReadB, pfscoreb and star start at 0.
 */
package com.mivara.app.part_oa.oa_log_book.entity;

import com.mivara.app.part_cz.cz_project.entity.ChatModle;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;

import java.util.List;

public class LogDetailVo {
    /**
     * checker and check are separate fields with separate accessors, so setting one leaves the
     * other as it was.
     */
    private String checker;
    private String empid;
    private String empname;
    private String groupname;
    /**
     * imagePath here and imagPath below are two distinct fields, each with its own getter and
     * setter, so a value stored through one pair is not visible through the other.
     */
    private String imagePath;
    private String sex;
    private String resultFW;
    private String resultB;
    private LogModleVo growthtemp;
    private String groupid;

    private String check;
    private String copier;
    private String addtime;
    private String endtime;
    private String imagPath;
    private String id;

    private String groupReview;
    //音批注集合
    private List<ChatModle> audioAnnotationList;

    public String getGroupManage() {
        return groupManage;
    }

    public void setGroupManage(String groupManage) {
        this.groupManage = groupManage;
    }

    /**
     * Declared after its accessors; this has no effect because Java resolves fields regardless of
     * declaration order and no initializer depends on it.
     */
    private String groupManage;

    public String getGroupReview() {
        return groupReview;
    }

    public void setGroupReview(String groupReview) {
        this.groupReview = groupReview;
    }

    public String getTextAnnotation() {
        return textAnnotation;
    }

    public void setTextAnnotation(String textAnnotation) {
        this.textAnnotation = textAnnotation;
    }

    /**
     * Held as a single string, unlike the audio annotations, which are kept as a list of ChatModle
     * entries.
     */
    private String textAnnotation;

    public List<ChatModle> getAudioAnnotationList() {
        return audioAnnotationList;
    }

    public void setAudioAnnotationList(List<ChatModle> audioAnnotationList) {
        this.audioAnnotationList = audioAnnotationList;
    }


    public int getAutoReadB() {
        return autoReadB;
    }

    public void setAutoReadB(int autoReadB) {
        this.autoReadB = autoReadB;
    }

    /**
     * An int here, while LogGroupRuleVo stores autoReadB as a String, so copying between the two
     * needs an explicit conversion such as Integer.parseInt, which throws NumberFormatException on
     * null or non-numeric text.
     */
    private int autoReadB;
    private String logflag;

    public String getLogflag() {
        return logflag;
    }

    public void setLogflag(String logflag) {
        this.logflag = logflag;
    }

    public int getPfscoreb() {
        return pfscoreb;
    }

    public void setPfscoreb(int pfscoreb) {
        this.pfscoreb = pfscoreb;
    }

    /**
     * A primitive int that defaults to 0, so an unset value cannot be told apart from an explicit
     * 0.
     */
    private int pfscoreb;

    public String getBeforelogid() {
        return beforelogid;
    }

    public void setBeforelogid(String beforelogid) {
        this.beforelogid = beforelogid;
    }

    public String getAfterlogid() {
        return afterlogid;
    }

    public void setAfterlogid(String afterlogid) {
        this.afterlogid = afterlogid;
    }

    /**
     * beforelogid and afterlogid are plain strings; nothing here relates them to id or checks that
     * they exist.
     */
    private String beforelogid;
    private String afterlogid;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public LogModleVo getGrowthtemp() {
        return growthtemp;
    }

    public void setGrowthtemp(LogModleVo growthtemp) {
        this.growthtemp = growthtemp;
    }

    public String getChecker() {
        return checker;
    }

    public void setChecker(String checker) {
        this.checker = checker;
    }

    private String remark;
    /**
     * Primitive int with no range check, so any int, negatives included, is stored as given.
     */
    private int star;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }



    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A free-form string with no enforced set of allowed values.
     */
    private String status;


    public List<EmpInfoHolder> getListaudit() {
        return listaudit;
    }

    public void setListaudit(List<EmpInfoHolder> listaudit) {
        this.listaudit = listaudit;
    }

    public List<EmpInfoHolder> getListsend() {
        return listsend;
    }

    public void setListsend(List<EmpInfoHolder> listsend) {
        this.listsend = listsend;
    }

    /**
     * These fields and their setters use List, so any List implementation is accepted, unlike the
     * ArrayList-typed fields in LogAddNeedVo.
     */
    private List<EmpInfoHolder> listaudit;
    private List<EmpInfoHolder> listsend;

    /**
     * The plan and result lists hold the same element type, LogResultItemVo, as the two lists in
     * LogAddVo.
     */
    private List<LogResultItemVo> listplan;
    private List<LogResultItemVo > listresult;



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getCopier() {
        return copier;
    }

    public void setCopier(String copier) {
        this.copier = copier;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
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

    public String getResultFW() {
        return resultFW;
    }

    public void setResultFW(String resultFW) {
        this.resultFW = resultFW;
    }

    public String getResultB() {
        return resultB;
    }

    public void setResultB(String resultB) {
        this.resultB = resultB;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getImagPath() {
        return imagPath;
    }

    public void setImagPath(String imagPath) {
        this.imagPath = imagPath;
    }



    public List<LogResultItemVo> getListplan() {
        return listplan;
    }

    public void setListplan(List<LogResultItemVo> listplan) {
        this.listplan = listplan;
    }

    public List<LogResultItemVo> getListresult() {
        return listresult;
    }

    public void setListresult(List<LogResultItemVo> listresult) {
        this.listresult = listresult;
    }
}
