/*
 * Plain department record holding an id, a name, a respid string and a selected flag. Strings
 * start as null and the flag starts false. Unlike JkLargeClass, it is not Serializable.
 */
package com.mivara.app.part_score.score_standard.enity;

public class SleDeptModle {
    private String departmentid;
    private String departmentname;
    private String respid;
    /**
     * The only non-string field. Its value is changed only through setSelected.
     */
    private boolean selected;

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

    public String getRespid() {
        return respid;
    }

    public void setRespid(String respid) {
        this.respid = respid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
