/*
 * Pairs two EmployeeInfo lists, checkedidlist and operatidlist; both start null, and the accessors
 * hand back and store the list references directly, so edits through a getter change this object.
 */
package com.mivara.app.yiqi.entity;

import com.mivara.app.yiqi.table.EmployeeInfo;

import java.util.List;

public class ArrangerListVo {
   private List<EmployeeInfo>  checkedidlist;
   private List<EmployeeInfo>  operatidlist;

    public List<EmployeeInfo> getCheckedidlist() {
        return checkedidlist;
    }

    public void setCheckedidlist(List<EmployeeInfo> checkedidlist) {
        this.checkedidlist = checkedidlist;
    }

    public List<EmployeeInfo> getOperatidlist() {
        return operatidlist;
    }

    public void setOperatidlist(List<EmployeeInfo> operatidlist) {
        this.operatidlist = operatidlist;
    }
}
