/*
 * Holds the data for one card-patch request as a flat, mutable bean: the requested period, time,
 * reason and image URLs, the applicant's name, job number, department, duty, photo URL and sex,
 * and four nested lists for progress, approvers, copy recipients and shift branches. It has no
 * logic; each getter returns the stored value or reference as is, so a caller that edits a
 * returned list edits this object's list. ReapplyNeedVo carries the same count and three of these
 * lists without the request fields.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.entity;

import java.util.ArrayList;

public class ReapplyDetailVo {
    /**
     * Kept as the string codes "1" or "2", not an int, so comparisons must use equals rather than
     * ==.
     */
    private String patch_period;//补卡时段: 1上班,2下班
    private String patchcardtime;//补卡时间
    private String patch_remark;//补卡原因
    /**
     * One string holds every image; a reader must split it on "," to get each URL, and a single
     * image has no comma.
     */
    private String patchcardimg;//补卡图片url地址 多个图片以","号分隔
    /**
     * An int, so it reads 0 when never set, which cannot be told apart from an explicit zero.
     */
    private int count;//执行紧急通知功能时，当前角色有权限进行提醒的次数
    private String create_time;
    private String empname;
    private String jobnumber;
    private String depname;
    private String dutiesname;
    private String url;
    private String sex;
    /**
     * opta and optb also read 0 when never set.
     */
    private int opta;
    private int optb;
    private String patch_emp;
    /**
     * A String, so an empty or non-numeric value is accepted as is.
     */
    private String id;
    private String patchcheck;//补卡说明
    private String realcheck;//实际打卡时间
    /**
     * The four lists stay null until their setters run, so readers must null-check before
     * iterating.
     */
    private ArrayList<ReapplyProgressVo> listAd;//审批进度集合
    private ArrayList<EmpInfoHolder> listAudit;//审批员工集合
    private ArrayList<EmpInfoHolder> listSend;//抄送员工集合
    /**
     * Each ReapplyBranch pairs one shift time with its BranchItem list, so this is a two-level
     * list.
     */
    private ArrayList<ReapplyBranch> listResult;//补卡班次

    public String getRealcheck() {
        return realcheck;
    }

    public void setRealcheck(String realcheck) {
        this.realcheck = realcheck;
    }

    public ArrayList<ReapplyBranch> getListResult() {
        return listResult;
    }

    public void setListResult(ArrayList<ReapplyBranch> listResult) {
        this.listResult = listResult;
    }

    public String getDutiesname() {
        return dutiesname;
    }

    public void setDutiesname(String dutiesname) {
        this.dutiesname = dutiesname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatchcheck() {
        return patchcheck;
    }

    public void setPatchcheck(String patchcheck) {
        this.patchcheck = patchcheck;
    }

    public ArrayList<ReapplyProgressVo> getListAd() {
        return listAd;
    }

    public void setListAd(ArrayList<ReapplyProgressVo> listAd) {
        this.listAd = listAd;
    }

    public int getOpta() {
        return opta;
    }

    public void setOpta(int opta) {
        this.opta = opta;
    }

    public int getOptb() {
        return optb;
    }

    public void setOptb(int optb) {
        this.optb = optb;
    }

    public String getPatch_emp() {
        return patch_emp;
    }

    public void setPatch_emp(String patch_emp) {
        this.patch_emp = patch_emp;
    }

    public ArrayList<EmpInfoHolder> getListAudit() {
        return listAudit;
    }

    public void setListAudit(ArrayList<EmpInfoHolder> listAudit) {
        this.listAudit = listAudit;
    }

    public ArrayList<EmpInfoHolder> getListSend() {
        return listSend;
    }

    public void setListSend(ArrayList<EmpInfoHolder> listSend) {
        this.listSend = listSend;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }

    public String getDepname() {
        return depname;
    }

    public void setDepname(String depname) {
        this.depname = depname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPatch_period() {
        return patch_period;
    }

    public void setPatch_period(String patch_period) {
        this.patch_period = patch_period;
    }

    public String getPatchcardtime() {
        return patchcardtime;
    }

    public void setPatchcardtime(String patchcardtime) {
        this.patchcardtime = patchcardtime;
    }

    public String getPatch_remark() {
        return patch_remark;
    }

    public void setPatch_remark(String patch_remark) {
        this.patch_remark = patch_remark;
    }

    public String getPatchcardimg() {
        return patchcardimg;
    }

    public void setPatchcardimg(String patchcardimg) {
        this.patchcardimg = patchcardimg;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


}
