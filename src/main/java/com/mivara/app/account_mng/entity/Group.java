/*
 * Plain data holder with five String fields: member, owner, groupName, groupid and userNames. Each
 * has a plain getter and setter. Nothing splits or validates member or userNames, so each stays
 * one string however many names it carries.
 */
package com.mivara.app.account_mng.entity;

public class Group {
    private String member;
    private String owner;
    private String groupName;
    private String groupid;
    private String userNames;

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }
}
