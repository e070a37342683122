/*
 * Describes one department or group together with its members. Descriptive fields are mostly
 * String or untyped Object, ylist and wlist hold RelaxWagesSonBean rows, and list and onelist are
 * wildcard lists. Three public fields, childChkCount, titleCheck and ivCheck, carry selection
 * state and can be written directly or through their accessors. No method derives that state from
 * the member lists, so any code that changes a member's checked flag must update this object as
 * well.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.util.List;

public class RelaxWagesParentModle {

    private String id;
    private String enterpriseid;
    private String parentdepartmentid;
    /**
     * Fields typed Object accept any value, so readers must cast, and a wrong cast fails only at
     * run time. toString prints them through string concatenation, so null shows as "null".
     */
    private Object parentdepartmentname;
    private Object departmentid;
    private String departmentname;
    private String departmentdesc;
    private String responsiblepersonid;
    private Object responsiblepersonname;
    private Object isnode;
    private Object page;
    private Object roleId;
    private Object departmentType;
    private String departcheck;
    private String departjingban;
    private String ismanager;
    private String minRing;
    /**
     * With List<?>, elements read back only as Object, and nothing but null can be added through
     * this type. The setter accepts a list of any element type.
     */
    private List<?> list;
    private List<?> onelist;
    /**
     * ylist and wlist are the typed member lists. Each RelaxWagesSonBean keeps its own isChecked
     * flag, separate from the group flags below.
     */
    private List<RelaxWagesSonBean> ylist;
    private List<RelaxWagesSonBean> wlist;
    /**
     * Public and also exposed through getter and setter, so both paths write the same int. It
     * starts at 0 and is never recomputed from ylist or wlist here. Toggling a member's checked
     * state without adjusting this count leaves the two out of step.
     */
    public int childChkCount = 0;//当前组选中的子类家个数
    /**
     * titleCheck and ivCheck start false and are public like childChkCount, so outside code can
     * change them without calling the setters.
     */
    public boolean titleCheck;
    public boolean ivCheck;

    /**
     * The boolean accessors use the is prefix, so by Java bean naming the properties are
     * titleCheck and ivCheck.
     */
    public boolean isTitleCheck() {
        return titleCheck;
    }

    public void setTitleCheck(boolean titleCheck) {
        this.titleCheck = titleCheck;
    }

    public boolean isIvCheck() {
        return ivCheck;
    }

    public void setIvCheck(boolean ivCheck) {
        this.ivCheck = ivCheck;
    }

    public int getChildChkCount() {
        return childChkCount;
    }

    public void setChildChkCount(int childChkCount) {
        this.childChkCount = childChkCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Object getParentdepartmentname() {
        return parentdepartmentname;
    }

    public void setParentdepartmentname(Object parentdepartmentname) {
        this.parentdepartmentname = parentdepartmentname;
    }

    public Object getDepartmentid() {
        return departmentid;
    }

    public void setDepartmentid(Object departmentid) {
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

    public String getResponsiblepersonid() {
        return responsiblepersonid;
    }

    public void setResponsiblepersonid(String responsiblepersonid) {
        this.responsiblepersonid = responsiblepersonid;
    }

    public Object getResponsiblepersonname() {
        return responsiblepersonname;
    }

    public void setResponsiblepersonname(Object responsiblepersonname) {
        this.responsiblepersonname = responsiblepersonname;
    }

    public Object getIsnode() {
        return isnode;
    }

    public void setIsnode(Object isnode) {
        this.isnode = isnode;
    }

    public Object getPage() {
        return page;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public Object getRoleId() {
        return roleId;
    }

    public void setRoleId(Object roleId) {
        this.roleId = roleId;
    }

    public Object getDepartmentType() {
        return departmentType;
    }

    public void setDepartmentType(Object departmentType) {
        this.departmentType = departmentType;
    }

    public String getDepartcheck() {
        return departcheck;
    }

    public void setDepartcheck(String departcheck) {
        this.departcheck = departcheck;
    }

    public String getDepartjingban() {
        return departjingban;
    }

    public void setDepartjingban(String departjingban) {
        this.departjingban = departjingban;
    }

    public String getIsmanager() {
        return ismanager;
    }

    public void setIsmanager(String ismanager) {
        this.ismanager = ismanager;
    }

    public String getMinRing() {
        return minRing;
    }

    public void setMinRing(String minRing) {
        this.minRing = minRing;
    }

    public List<?> getList() {
        return list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public List<?> getOnelist() {
        return onelist;
    }

    public void setOnelist(List<?> onelist) {
        this.onelist = onelist;
    }

    public List<RelaxWagesSonBean> getYlist() {
        return ylist;
    }

    public void setYlist(List<RelaxWagesSonBean> ylist) {
        this.ylist = ylist;
    }

    public List<RelaxWagesSonBean> getWlist() {
        return wlist;
    }

    public void setWlist(List<RelaxWagesSonBean> wlist) {
        this.wlist = wlist;
    }

    @Override
    public String toString() {
        // Every private field is printed, but childChkCount, titleCheck and ivCheck are left out.
        // ylist and wlist print each member through RelaxWagesSonBean.toString, so large groups
        // produce long output.
        return "RelaxWagesParentModle{" +
                "id='" + id + '\'' +
                ", enterpriseid='" + enterpriseid + '\'' +
                ", parentdepartmentid='" + parentdepartmentid + '\'' +
                ", parentdepartmentname=" + parentdepartmentname +
                ", departmentid=" + departmentid +
                ", departmentname='" + departmentname + '\'' +
                ", departmentdesc='" + departmentdesc + '\'' +
                ", responsiblepersonid='" + responsiblepersonid + '\'' +
                ", responsiblepersonname=" + responsiblepersonname +
                ", isnode=" + isnode +
                ", page=" + page +
                ", roleId=" + roleId +
                ", departmentType=" + departmentType +
                ", departcheck='" + departcheck + '\'' +
                ", departjingban='" + departjingban + '\'' +
                ", ismanager='" + ismanager + '\'' +
                ", minRing='" + minRing + '\'' +
                ", list=" + list +
                ", onelist=" + onelist +
                ", ylist=" + ylist +
                ", wlist=" + wlist +
                '}';
    }
}
