/*
 * Carries a reminder count and three lists (approvers, copy recipients and shift branches), the
 * same four fields ReapplyDetailVo has but without any request or applicant data.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.entity;

import java.util.ArrayList;

public class ReapplyNeedVo {

    /**
     * Reads 0 if never set, and the lists stay null until set; getters return the stored
     * references.
     */
    private int count;//执行紧急通知功能时，当前角色有权限进行提醒的次数
    private ArrayList<EmpInfoHolder> listAudit;//审批员工集合
    private ArrayList<EmpInfoHolder> listSend;//抄送员工集合
    private ArrayList<ReapplyBranch> listResult;//补卡班次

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
