/*
 * A plain holder that pairs a department's id with its name. Both are strings, no setter checks
 * its input, and both stay null until set.
 */
package com.mivara.app.part_oa.oa_task_jk.entity;

public class JkDeptVo {
    private String departmentname;
    private String id;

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
}
