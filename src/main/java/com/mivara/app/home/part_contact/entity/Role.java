/*
 * Plain holder pairing a role id with its display name; both are strings and stay null until set.
 */
package com.mivara.app.home.part_contact.entity;

public class Role {
    private String roleid;
    private String rolename;

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }
}
