package com.mivara.app.part_oa.oa_apply.entity;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyProgressVo;
import com.mivara.app.yiqi.entity.ApplyTypeList;
import java.util.ArrayList;
import java.util.List;

public class ApplyLeaveVo {
    private String employeeid;
    private String name;
    private String sex;
    private String url;
    private String departmentName;
    private String dutiesName;
    private String operatorEmpId;
    private String operatorEmpName;
    private String addtime;
    private String auditStatus;
    private String useTime;
    private String percent;
    private String image;
    private ArrayList<EmpInfoHolder> listaudit;
    private ArrayList<EmpInfoHolder> listsend;
    private List<ReapplyProgressVo> auditlist;
    private String groupName;
    private String beginTime;
    private String endTime;
    private String vacDate;
    private String vacTime;
    private String subscorem;
    private String subscoren;
    private String reason;
    private String type;
    private String typeCn;
    private ArrayList<ApplyTypeList> applyTypeList;

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDutiesName() {
        return dutiesName;
    }

    public void setDutiesName(String dutiesName) {
        this.dutiesName = dutiesName;
    }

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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ArrayList<EmpInfoHolder> getListaudit() {
        return listaudit;
    }

    public void setListaudit(ArrayList<EmpInfoHolder> listaudit) {
        this.listaudit = listaudit;
    }

    public ArrayList<EmpInfoHolder> getListsend() {
        return listsend;
    }

    public void setListsend(ArrayList<EmpInfoHolder> listsend) {
        this.listsend = listsend;
    }

    public List<ReapplyProgressVo> getAuditlist() {
        return auditlist;
    }

    public void setAuditlist(List<ReapplyProgressVo> auditlist) {
        this.auditlist = auditlist;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getVacDate() {
        return vacDate;
    }

    public void setVacDate(String vacDate) {
        this.vacDate = vacDate;
    }

    public String getVacTime() {
        return vacTime;
    }

    public void setVacTime(String vacTime) {
        this.vacTime = vacTime;
    }

    public String getSubscorem() {
        return subscorem;
    }

    public void setSubscorem(String subscorem) {
        this.subscorem = subscorem;
    }

    public String getSubscoren() {
        return subscoren;
    }

    public void setSubscoren(String subscoren) {
        this.subscoren = subscoren;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeCn() {
        return typeCn;
    }

    public void setTypeCn(String typeCn) {
        this.typeCn = typeCn;
    }

    public ArrayList<ApplyTypeList> getApplyTypeList() {
        return applyTypeList;
    }

    public void setApplyTypeList(ArrayList<ApplyTypeList> applyTypeList) {
        this.applyTypeList = applyTypeList;
    }
}
