/*
 * Serializable wrapper around one list of DepartmentEmployee, read and replaced through its getter
 * and setter; the setter stores the list it is given.
 */
package com.mivara.app.home.tools;

import com.mivara.app.home.part_contact.entity.DepartmentEmployee;

import java.io.Serializable;
import java.util.List;

public class EmpBeans implements Serializable {

    private List<DepartmentEmployee> userList;

    public List<DepartmentEmployee> getUserList() {
        return userList;
    }

    public void setUserList(List<DepartmentEmployee> userList) {
        this.userList = userList;
    }
}
