/*
 * Carries one request's details for display: the applicant's photo, name, sex and id, the
 * request's time, number, period, dates, description, image, audit status and group, plus result
 * branches, two EmpInfoHolder lists, a ReapplyProgressVo list, percent and use-time strings, and
 * an operator's id and name. Like the other holders in this package it has only getters and
 * setters that store and return references unchanged. No field is derived from another, and
 * nothing checks that the lists, counts or statuses agree.
 */
package com.mivara.app.part_oa.oa_apply.entity;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyBranch;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyProgressVo;

import java.util.ArrayList;
import java.util.List;

public class ApplyKqVo {

    private String url;
    private String name;
    private String sex;
    private String employeeid;
    private String addtime;
    private String describe;//描述
    private String image;
    private String numb;//编号
    private String patchperiod;//补签时段
    private String time;//补签日期
    private String auditStatus;//审核状态
    /**
     * patchcardtime and patchcardtime_real are two separate strings with their own accessors.
     * Nothing here links or compares them, so whichever value a caller sets is returned as is.
     */
    private String patchcardtime;
    private String patchcardtime_real;
    private String groupName;
    /**
     * Starts at 0 and is set only by setCount; it is not tied to the size of any list below, so
     * callers must keep it in step themselves.
     */
    private int count;
    private ArrayList<ReapplyBranch> listResult;
    /**
     * The lowercase names give bean properties listsend and listaudit, while ApplyDefaultMemberVo
     * uses listSend and listAudit for the same element type.
     */
    private ArrayList<EmpInfoHolder> listsend;
    private ArrayList<EmpInfoHolder> listaudit;
    /**
     * A String, not a number, so no range such as 0 to 100 is checked and any formatting, for
     * example a trailing percent sign, is up to the caller.
     */
    private String percent;
    private String useTime;
    /**
     * Pairs with operatorEmpName, whose field is declared further down. Setting one does not set
     * the other.
     */
    private String operatorEmpId;
    public String getOperatorEmpId() {
        return operatorEmpId;
    }

    public void setOperatorEmpId(String operatorEmpId) {
        this.operatorEmpId = operatorEmpId;
    }

    public String getOperatorEmpName() {
        return operatorEmpName;
    }

    public void setOperatorEmpName(String operatorEmpName) {
        this.operatorEmpName = operatorEmpName;
    }

    private String operatorEmpName;

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    /**
     * Declared in the middle of the class, unlike the fields at the top. It is null until
     * setMontTime runs.
     */
    private String montTime;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getMontTime() {
        return montTime;
    }

    public void setMontTime(String montTime) {
        this.montTime = montTime;
    }

    public String getNumb() {
        return numb;
    }

    public void setNumb(String numb) {
        this.numb = numb;
    }

    public ArrayList<EmpInfoHolder> getListsend() {
        return listsend;
    }

    public void setListsend(ArrayList<EmpInfoHolder> listsend) {
        this.listsend = listsend;
    }

    public ArrayList<EmpInfoHolder> getListaudit() {
        return listaudit;
    }

    public void setListaudit(ArrayList<EmpInfoHolder> listaudit) {
        this.listaudit = listaudit;
    }

    public String getPatchcardtime_real() {
        return patchcardtime_real;
    }

    public void setPatchcardtime_real(String patchcardtime_real) {
        this.patchcardtime_real = patchcardtime_real;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<ReapplyBranch> getListResult() {
        return listResult;
    }

    public void setListResult(ArrayList<ReapplyBranch> listResult) {
        this.listResult = listResult;
    }

    /**
     * Typed as List rather than ArrayList, unlike the other list fields, so any List
     * implementation can be stored and is returned unchanged.
     */
    private List<ReapplyProgressVo> auditlist;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPatchperiod() {
        return patchperiod;
    }

    public void setPatchperiod(String patchperiod) {
        this.patchperiod = patchperiod;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPatchcardtime() {
        return patchcardtime;
    }

    public void setPatchcardtime(String patchcardtime) {
        this.patchcardtime = patchcardtime;
    }

    public List<ReapplyProgressVo> getAuditlist() {
        return auditlist;
    }

    public void setAuditlist(List<ReapplyProgressVo> auditlist) {
        this.auditlist = auditlist;
    }
}
