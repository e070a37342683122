/*
 * Describes one sub-group of people in a selection list: its id, enterprise id and name, the
 * member list, a second list used while selecting, and the group's own check flag with a count of
 * checked children. Nothing in this class ties these together. Code that toggles members must keep
 * ivCheck and childChkCount in step with the members' selection state itself.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.util.List;

public class EmploeeysInfoVo {
    private String id;
    private String enterpriseid;
    private String departmentname;//副组名称
    private List<EmploeeyVo> list;//副组人员
    private List<EmploeeyVo> peoplelist;//中间过渡便于进行选中操作
    /**
     * Public as well as having accessors, so it can be changed directly, bypassing setIvCheck.
     */
    public boolean ivCheck;
    /**
     * Starts at 0 and changes only through the setter or direct assignment; it is never recomputed
     * from list or peoplelist here.
     */
    public int childChkCount = 0;//子元素中被选中的个数

    public List<EmploeeyVo> getList() {
        return list;
    }

    public void setList(List<EmploeeyVo> list) {
        this.list = list;
    }

    public List<EmploeeyVo> getPeoplelist() {
        return peoplelist;
    }

    public void setPeoplelist(List<EmploeeyVo> peoplelist) {
        this.peoplelist = peoplelist;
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

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }
}
