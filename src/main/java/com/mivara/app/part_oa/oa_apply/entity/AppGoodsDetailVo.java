package com.mivara.app.part_oa.oa_apply.entity;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyProgressVo;
import java.util.ArrayList;
import java.util.List;

public class AppGoodsDetailVo {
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
    private String id;
    private String describe;
    private List<ApplyGoodsItemVo> goodsList;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<ApplyGoodsItemVo> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<ApplyGoodsItemVo> goodsList) {
        this.goodsList = goodsList;
    }
}
