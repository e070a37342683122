/*
 * Mutable holder for a department string, an id and a selection flag, with no validation on any of
 * them.
 */
package com.mivara.app.home.part_contact.entity;

public class RoleBean {
    private String department;
    private String id;
    /**
     * Starts false and changes only through its setter.
     */
    private boolean selectedstatus;

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelectedstatus() {
        return selectedstatus;
    }

    public void setSelectedstatus(boolean selectedstatus) {
        this.selectedstatus = selectedstatus;
    }
}
