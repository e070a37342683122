/*
 * Mutable view of one apply record: applicant details, add time, url, an audit progress list,
 * EmployeeInfoHolder lists for audit and send, result strings, three counters, a Params payload,
 * images, progress and status strings, and group info. Every accessor just stores or returns a
 * field and computes nothing. Lists are kept by reference, so callers share them with this object.
 * Operator id and name exist both here and in Params, and the two copies are set independently.
 */
package com.mivara.app.yiqi.entity;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyProgressVo;

import java.util.ArrayList;
import java.util.List;

public class KqChange {
    private String describe;
    /**
     * Not the same list as listaudit. This one holds ReapplyProgressVo entries, and listaudit
     * holds EmpInfoHolder entries.
     */
    private ArrayList<ReapplyProgressVo> auditlist;
    private String name;
    private String employeeid;
    private String sex;
    private String dutiesName;
    private String departmentName;
    private String addtime;
    private String url;
    private String operatorEmpName;
    private ArrayList<EmpInfoHolder> listaudit;
    private ArrayList<EmpInfoHolder> listSend;
    private ArrayList<String> listResult;
    /**
     * The three int counters (count, monthcount, countB) default to 0 until set.
     */
    private int count;//多申请记录计数
    /**
     * Defaults to false. Its getter is named getKqstatu, not isKqstatu.
     */
    private boolean kqstatu;
    /**
     * Null until set. Fields read from it must be null-checked by the caller.
     */
    private Params params;
    private int monthcount;//月内计数
    private int countB;//所有操作记录计数
    //此id是忘打卡申请 或补申请的id，此id对应的是中间表的id（集团数据），根据此id可查询出申请记录
    private String id;
    /**
     * Null until setImage is called, not an empty list.
     */
    private ArrayList<Image> image;//图片
    /**
     * check, percent, useTime, theirAudit and auditStatus are free strings. No format or value set
     * is enforced here.
     */
    private String check;//是否下拉
    private String percent;//完成进度
    private String useTime;//所用时间
    private String theirAudit;//审批状态
    private String auditStatus;//审核状态

    private String groupName;
    private String groupId;
    /**
     * Declared as List, while the other collections in this class are ArrayList, so any List
     * implementation is accepted.
     */
    private List<String>groupDetail;

    public String getTheirAudit() {
        return theirAudit;
    }

    public void setTheirAudit(String theirAudit) {
        this.theirAudit = theirAudit;
    }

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

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public ArrayList<Image> getImage() {
        return image;
    }

    public void setImage(ArrayList<Image> image) {
        this.image = image;
    }

    /**
     * The accessors come before the field declaration below, which Java allows for instance fields
     * used inside methods.
     */
    public String getOperatorEmpId() {
        return operatorEmpId;
    }

    public void setOperatorEmpId(String operatorEmpId) {
        this.operatorEmpId = operatorEmpId;
    }

    /**
     * Separate from Params.operatorEmpId. Setting one does not change the other.
     */
    private String operatorEmpId;

    /**
     * Plain string, null until set.
     */
    private String vacationInfo;


    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public ArrayList<ReapplyProgressVo> getAuditlist() {
        return auditlist;
    }

    public void setAuditlist(ArrayList<ReapplyProgressVo> auditlist) {
        this.auditlist = auditlist;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOperatorEmpName() {
        return operatorEmpName;
    }

    public void setOperatorEmpName(String operatorEmpName) {
        this.operatorEmpName = operatorEmpName;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getEmployeeid() {
        return employeeid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setDutiesName(String dutiesName) {
        this.dutiesName = dutiesName;
    }

    public String getDutiesName() {
        return dutiesName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentName() {
        return departmentName;
    }


    public void setListaudit(ArrayList<EmpInfoHolder> listaudit) {
        this.listaudit = listaudit;
    }

    public ArrayList<EmpInfoHolder> getListaudit() {
        return listaudit;
    }

    public void setListSend(ArrayList<EmpInfoHolder> listSend) {
        this.listSend = listSend;
    }

    public ArrayList<EmpInfoHolder> getListSend() {
        return listSend;
    }

    /**
     * Takes an ArrayList, while getListResult returns List. Passing the getter's result back in
     * needs a cast or a copy into an ArrayList.
     */
    public void setListResult(ArrayList<String> listResult) {
        this.listResult = listResult;
    }

    public List<String> getListResult() {
        return listResult;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setKqstatu(boolean kqstatu) {
        this.kqstatu = kqstatu;
    }

    public boolean getKqstatu() {
        return kqstatu;
    }

    public void setVacationInfo(String vacationInfo) {
        this.vacationInfo = vacationInfo;
    }

    public String getVacationInfo() {
        return vacationInfo;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public Params getParams() {
        return params;
    }

    public void setMonthcount(int monthcount) {
        this.monthcount = monthcount;
    }

    public int getMonthcount() {
        return monthcount;
    }

    public void setCountB(int countB) {
        this.countB = countB;
    }

    public int getCountB() {
        return countB;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupDetail(List<String> groupDetail) {
        this.groupDetail = groupDetail;
    }

    public List<String> getGroupDetail() {
        return groupDetail;
    }
}
