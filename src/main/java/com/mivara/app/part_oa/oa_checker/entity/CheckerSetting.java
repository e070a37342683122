/*
 * Holds a name, an open flag and a list of EmpInfoHolder entries behind plain getters and setters.
 * open starts false, and the list stays null until setCheckMemberList stores the caller's list;
 * getCheckMemberList then returns that same reference.
 */
package com.mivara.app.part_oa.oa_checker.entity;

import com.mivara.app.part_oa.oa_attendance.reapply_history.entity.EmpInfoHolder;
import java.util.ArrayList;

/**
 * 审批条件组: its name, whether it is opened in the list, and its 审批人.
 */
public class CheckerSetting {
    private String name;
    private boolean open;
    private ArrayList<EmpInfoHolder> checkMemberList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public ArrayList<EmpInfoHolder> getCheckMemberList() {
        return checkMemberList;
    }

    public void setCheckMemberList(ArrayList<EmpInfoHolder> checkMemberList) {
        this.checkMemberList = checkMemberList;
    }
}
