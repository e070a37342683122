/*
 * Abstract base for the request detail views: it has only private fields with getters and no
 * setters or constructor, so other classes can read these values but not change them.
 */
package com.mivara.app.part_oa.oa_apply.entity;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.ReapplyProgressVo;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请详情的共有部分: 申请人, 代申请人, 审核状态与进度, 审核人/抄送人, 图片.
 */
public abstract class ApplyDetailVo {
    private String employeeid;
    private String name;
    private String sex;
    private String url;
    private String departmentName;
    private String dutiesName;
    private String operatorEmpId;
    private String operatorEmpName;
    /**
     * addtime, useTime and percent are text rather than dates or numbers, and auditStatus is free
     * text too; nothing here parses or range-checks them, so callers must do it.
     */
    private String addtime;
    private String auditStatus;
    private String useTime;
    private String percent;
    private String image;
    /**
     * listaudit and listsend are declared as ArrayList and auditlist as List. Each getter returns
     * the stored list itself, so a change made through it changes this object, and each is null
     * when never filled.
     */
    private ArrayList<EmpInfoHolder> listaudit;
    private ArrayList<EmpInfoHolder> listsend;
    private List<ReapplyProgressVo> auditlist;

    public String getEmployeeid() {
        return employeeid;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getUrl() {
        return url;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDutiesName() {
        return dutiesName;
    }

    public String getOperatorEmpId() {
        return operatorEmpId;
    }

    public String getOperatorEmpName() {
        return operatorEmpName;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getPercent() {
        return percent;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<EmpInfoHolder> getListaudit() {
        return listaudit;
    }

    public ArrayList<EmpInfoHolder> getListsend() {
        return listsend;
    }

    public List<ReapplyProgressVo> getAuditlist() {
        return auditlist;
    }
}
