/*
 * Holds one department record as strings plus a Boolean selection flag, read and written through
 * plain accessors; toString builds a one-line summary of most fields.
 */
package com.mivara.app.yiqi.entity;

public class DepartmentBean {

    /**
     * department and selectedstatus have no access modifier, so code in this package can read and
     * write them without the accessors.
     */
    String department;
    private String departmentdesc;
    private String dutiesdesc;
    /**
     * A Boolean wrapper starting at false; setSelectedstatus accepts null, so a caller that
     * unboxes getSelectedstatus must be ready for it.
     */
    Boolean  selectedstatus=false;

    private String id;
    private String orgid;//是哪个公司的部门
    private String isrank;//0 表示不分级显示 1 表示 分级显示
    private String jkparentid;//返回上级用  当 jkparentid等于 0 时不可以返回，另外根据父级部门id 查询自己的子部门

    public String getDutiesdesc() {
        return dutiesdesc;
    }

    public void setDutiesdesc(String dutiesdesc) {
        this.dutiesdesc = dutiesdesc;
    }

    /**
     * operatid and checked are declared among the methods; field order in the class has no effect
     * on behaviour.
     */
    private String operatid;//无，单位级

    public String getOperatid() {
        return operatid;
    }

    public void setOperatid(String operatid) {
        this.operatid = operatid;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    /**
     * checked is a String kept apart from selectedstatus; setting one does not touch the other.
     */
    private String checked;//无，单位级

    public String getJkparentid() {
        return jkparentid;
    }

    public void setJkparentid(String jkparentid) {
        this.jkparentid = jkparentid;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getIsrank() {
        return isrank;
    }

    public void setIsrank(String isrank) {
        this.isrank = isrank;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepartment() {
        return department;
    }

    public String getDepartmentdesc() {
        return departmentdesc;
    }

    public void setDepartmentdesc(String departmentdesc) {
        this.departmentdesc = departmentdesc;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public Boolean getSelectedstatus() {
        return selectedstatus;
    }

    public void setSelectedstatus(Boolean selectedstatus) {
        this.selectedstatus = selectedstatus;
    }

    /**
     * Omits departmentdesc and dutiesdesc; string fields are quoted and nulls print as the text
     * null, so a fresh instance begins DepartmentBean{department='null', selectedstatus=false.
     */
    @Override
    public String toString() {
        return "DepartmentBean{" +
                "department='" + department + '\'' +
                ", selectedstatus=" + selectedstatus +
                ", orgid='" + orgid + '\'' +
                ", isrank='" + isrank + '\'' +
                ", jkparentid='" + jkparentid + '\'' +
                ", operatid='" + operatid + '\'' +
                ", checked='" + checked + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
