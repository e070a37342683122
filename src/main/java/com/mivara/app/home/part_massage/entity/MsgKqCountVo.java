/*
 * Holds the count summary that MessageKqVo keeps in tongdto: a month, an employee id, a date and
 * several attendance figures. Every figure is stored as a string.
 */
package com.mivara.app.home.part_massage.entity;

public class MsgKqCountVo {
    private String month;
    private String empid;
    /**
     * The count-like fields below are strings. A caller that needs numbers must parse them and
     * deal with null or empty values first.
     */
    private String realdate;
    private String latetime;
    private String workhard;
    private String leavetime;
    private String vocationnumb;
    private String nocardnumb;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getRealdate() {
        return realdate;
    }

    public void setRealdate(String realdate) {
        this.realdate = realdate;
    }

    public String getLatetime() {
        return latetime;
    }

    public void setLatetime(String latetime) {
        this.latetime = latetime;
    }

    public String getWorkhard() {
        return workhard;
    }

    public void setWorkhard(String workhard) {
        this.workhard = workhard;
    }

    public String getLeavetime() {
        return leavetime;
    }

    public void setLeavetime(String leavetime) {
        this.leavetime = leavetime;
    }

    public String getVocationnumb() {
        return vocationnumb;
    }

    public void setVocationnumb(String vocationnumb) {
        this.vocationnumb = vocationnumb;
    }

    public String getNocardnumb() {
        return nocardnumb;
    }

    public void setNocardnumb(String nocardnumb) {
        this.nocardnumb = nocardnumb;
    }
}
