/*
 * Serializable bean for one department: its ids, names, parent link, responsible person, several
 * flag-like strings and a list of EmployeeInfo. Every field is a plain string or list behind a
 * getter and setter with no logic, so values come back exactly as they were set, nulls included.
 * Nothing here checks that related fields agree, such as the parent id and the parent name.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;
import com.mivara.app.yiqi.table.EmployeeInfo;

import java.util.List;

/**
 * 部门（组织机构）
 */
public class Organization implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id and departmentid are separate fields and neither is copied into the other, so a caller
     * must set whichever one it later reads.
     */
    private String id;
    private String departmentid;
    private String departmentname;
    private String departmentdesc;
    private String enterpriseid;
    /**
     * The parent is stored as both an id and a name with independent setters, so changing one
     * leaves the other as it was.
     */
    private String parentdepartmentid;
    private String parentdepartmentname;
    private String responsiblepersonid;
    /**
     * isnode, minRing, page and ismanager are strings rather than booleans or numbers, so checks
     * on them are string comparisons and must allow for null.
     */
    private String isnode;
    private String minRing;
    private String page;
    private String ismanager;
    /**
     * setList stores the given list by reference and getList returns that same list, so changes
     * made through either side are shared.
     */
    private List<EmployeeInfo> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDepartmentdesc() {
        return departmentdesc;
    }

    public void setDepartmentdesc(String departmentdesc) {
        this.departmentdesc = departmentdesc;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public String getParentdepartmentid() {
        return parentdepartmentid;
    }

    public void setParentdepartmentid(String parentdepartmentid) {
        this.parentdepartmentid = parentdepartmentid;
    }

    public String getParentdepartmentname() {
        return parentdepartmentname;
    }

    public void setParentdepartmentname(String parentdepartmentname) {
        this.parentdepartmentname = parentdepartmentname;
    }

    public String getResponsiblepersonid() {
        return responsiblepersonid;
    }

    public void setResponsiblepersonid(String responsiblepersonid) {
        this.responsiblepersonid = responsiblepersonid;
    }

    public String getIsnode() {
        return isnode;
    }

    public void setIsnode(String isnode) {
        this.isnode = isnode;
    }

    public String getMinRing() {
        return minRing;
    }

    public void setMinRing(String minRing) {
        this.minRing = minRing;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getIsmanager() {
        return ismanager;
    }

    public void setIsmanager(String ismanager) {
        this.ismanager = ismanager;
    }

    public List<EmployeeInfo> getList() {
        return list;
    }

    public void setList(List<EmployeeInfo> list) {
        this.list = list;
    }
}
