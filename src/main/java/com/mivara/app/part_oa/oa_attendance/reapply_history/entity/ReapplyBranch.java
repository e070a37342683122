/*
 * Pairs one shift time (checkDate) with its list of BranchItem entries; the list is held by
 * reference and stays null until setList is called.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.entity;

import java.util.List;

public class ReapplyBranch {

    private String checkDate;//上下班时间

    private List<BranchItem> list;

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public List<BranchItem> getList() {
        return list;
    }

    public void setList(List<BranchItem> list) {
        this.list = list;
    }
}
