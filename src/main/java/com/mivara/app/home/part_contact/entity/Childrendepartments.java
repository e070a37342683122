/*
 * Holds one node of a department tree whose childrendepartments list holds nodes of the same type,
 * so a hierarchy of any depth can be nested. Each node also carries role, duty, responsible-person
 * and department fields, along with minRing and a State value. All fields are strings apart from
 * the child list and state. Each one is read and written through a plain getter and setter that
 * keeps no check and no copy. Any field that is never set stays null, including the child list of
 * a node without children.
 */
package com.mivara.app.home.part_contact.entity;

import java.util.List;

public class Childrendepartments {
     /**
      * Code walking the tree goes down through this list, and must handle null as well as an empty
      * list.
      */
     private List<Childrendepartments>  childrendepartments;  // 下级部门

     private String departmentdesc;  // 部门描述

     /**
      * Kept as a string rather than a boolean, so callers compare it to whatever text marks a
      * manager.
      */
     private String ismanager;  // 是不是负责人

     // 角色的属性
     private String roleId;  // 角色的ID
     private String roleName;  // 角色的 名称
     //职务属性
     private String dutiesno;   // 职务编号
     private String dutiesname;   // 职务名称
     // 部门负责人 属性
     private String responsiblepersonid;   // 负责人ID
     private String responsiblepersonname; // 负责人名称
    //  部门属性
    private String departmentid;  // 部门ID

    private String departmentname; // 部门名称

    /**
     * minRing and state have no comment of their own, and nothing here says what they hold.
     */
    private String minRing;
    private State state;


    public List<Childrendepartments> getChildrendepartments() {
        return childrendepartments;
    }

    public void setChildrendepartments(List<Childrendepartments> childrendepartments) {
        this.childrendepartments = childrendepartments;
    }

    public String getDepartmentdesc() {
        return departmentdesc;
    }

    public void setDepartmentdesc(String departmentdesc) {
        this.departmentdesc = departmentdesc;
    }

    public String getIsmanager() {
        return ismanager;
    }

    public void setIsmanager(String ismanager) {
        this.ismanager = ismanager;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getDutiesno() {
        return dutiesno;
    }

    public void setDutiesno(String dutiesno) {
        this.dutiesno = dutiesno;
    }

    public String getDutiesname() {
        return dutiesname;
    }

    public void setDutiesname(String dutiesname) {
        this.dutiesname = dutiesname;
    }

    public String getResponsiblepersonid() {
        return responsiblepersonid;
    }

    public void setResponsiblepersonid(String responsiblepersonid) {
        this.responsiblepersonid = responsiblepersonid;
    }

    public String getResponsiblepersonname() {
        return responsiblepersonname;
    }

    public void setResponsiblepersonname(String responsiblepersonname) {
        this.responsiblepersonname = responsiblepersonname;
    }

    public String getMinRing() {
        return minRing;
    }

    public void setMinRing(String minRing) {
        this.minRing = minRing;
    }

    public String getDepartmentid() {
        return departmentid;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }
}
