/*
 * Mutable record of one employee entry: an id, a name, a group name, two card time strings, a
 * count of missing card times and a selected flag. The accessors only store and return the values.
 */
package com.mivara.app.part_oa.oa_attendance.reapply_history.entity;

public class CardExceptionVo {
    private String employeeid;
    private String employeename;
    private String groupname;
    private String cardtime;
    private String cardtimenumb;
    /**
     * An int, so an unset value reads as 0 rather than null as for the String fields.
     */
    private int nocardtime;
    /**
     * Not tied to any other field; it starts false and changes only through setSelected.
     */
    private boolean selected;

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getCardtime() {
        return cardtime;
    }

    public void setCardtime(String cardtime) {
        this.cardtime = cardtime;
    }

    public String getCardtimenumb() {
        return cardtimenumb;
    }

    public void setCardtimenumb(String cardtimenumb) {
        this.cardtimenumb = cardtimenumb;
    }

    public int getNocardtime() {
        return nocardtime;
    }

    public void setNocardtime(int nocardtime) {
        this.nocardtime = nocardtime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
