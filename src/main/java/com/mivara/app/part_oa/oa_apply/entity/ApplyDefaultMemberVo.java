/*
 * Mutable holder that gathers one employee's display fields (photo url, name, sex, id, duty, group
 * and department) with a vacation record, a list of apply types and three lists named listResult,
 * listAudit and listSend. It has no logic: each getter returns the stored field and each setter
 * replaces it, so the lists are shared by reference, not copied. Every field starts as null, false
 * or zero, except uploadImgRule, which starts at 1.
 */
package com.mivara.app.part_oa.oa_apply.entity;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyBranch;
import com.mivara.app.yiqi.entity.ApplyTypeList;
import com.mivara.app.yiqi.table.VacationApply;

import java.util.ArrayList;

public class ApplyDefaultMemberVo {
    private String url;
    private String name;
    private String sex;
    private String employeeid;
    private String dutiesName;
    private String groupName;
    private String departmentName;
    /**
     * Starts false until setKqstatu runs. The getter uses the boolean is-prefix, isKqstatu, so
     * bean-based serializers name this property kqstatu.
     */
    private boolean kqstatu;
    private int count; // 撤销原因数量
    private VacationApply vacationInfo;
    //上传图片规则（1，以前的规则 app请传2，允许多张）
    private int uploadImgRule = 1;

    /**
     * Returns 1 unless a caller sets another value, because this is the only field here with an
     * initializer.
     */
    public int getUploadImgRule() {
        return uploadImgRule;
    }

    public void setUploadImgRule(int uploadImgRule) {
        this.uploadImgRule = uploadImgRule;
    }

    public VacationApply getVacationInfo() {
        return vacationInfo;
    }

    public void setVacationInfo(VacationApply vacationInfo) {
        this.vacationInfo = vacationInfo;
    }

    /**
     * applyTypeList is declared below its accessors and is null until set, so callers that iterate
     * it must handle the unset case.
     */
    public ArrayList<ApplyTypeList> getApplyTypeList() {
        return applyTypeList;
    }

    public void setApplyTypeList(ArrayList<ApplyTypeList> applyTypeList) {
        this.applyTypeList = applyTypeList;
    }

    private ArrayList<ApplyTypeList> applyTypeList;

    public ArrayList<ReapplyBranch> getListResult() {
        return listResult;
    }

    public void setListResult(ArrayList<ReapplyBranch> listResult) {
        this.listResult = listResult;
    }

    /**
     * These three lists are null until their setters run. Their getters hand back the same
     * ArrayList instance, so changing the returned list changes this object.
     */
    private ArrayList<ReapplyBranch> listResult;
    private ArrayList<EmpInfoHolder> listAudit;
    private ArrayList<EmpInfoHolder>listSend;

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

    public String getDutiesName() {
        return dutiesName;
    }

    public void setDutiesName(String dutiesName) {
        this.dutiesName = dutiesName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
    public boolean isKqstatu() {
        return kqstatu;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setKqstatu(boolean kqstatu) {
        this.kqstatu = kqstatu;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Property names here are listAudit and listSend, capitalised, which differs from the
     * lowercase listaudit and listsend in ApplyKqVo. Code that copies between the two classes by
     * property name must map them.
     */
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
}
