/*
 * Serializable holder for one department's name, id and employee list, plus a count field. Callers
 * must keep the count in step with the list themselves, because nothing here derives it.
 */
package com.mivara.app.home.part_contact.entity;

import com.mivara.app.yiqi.table.EmployeeInfo;
import java.io.Serializable;
import java.util.List;

public class DepartmentEmployee implements Serializable {
    /**
     * Stored independently of list; setList does not update it.
     */
    private int childChkCount;
    private String departmentname;
    private String id;
    /**
     * The list reference is stored and returned as given, so changes made through either side are
     * shared.
     */
    private List<EmployeeInfo> list;

    public int getChildChkCount() {
        return childChkCount;
    }

    public void setChildChkCount(int childChkCount) {
        this.childChkCount = childChkCount;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<EmployeeInfo> getList() {
        return list;
    }

    public void setList(List<EmployeeInfo> list) {
        this.list = list;
    }
}
