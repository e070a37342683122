/*
 * Holds an employee's name, job number and creatxun text together with twelve Integer counters,
 * whose names combine a cycle, nocycle or xy prefix with jfb, kfb, kfrci or jfrci. Every counter
 * starts at 0, so an object that was only constructed reads as all zeros. The three String setters
 * trim their input and leave null as null. The Integer setters store whatever they are given. No
 * member derives one field from another, so each value is only what a caller last set.
 */
package com.mivara.app.a.yiqi.entity;

public class TaskContVo {

    private String employeename;

    private String jobnumber;

    private String creatxun;

    /**
     * Counters default to 0 rather than null, so a getter returns 0 until its setter runs.
     * Unboxing that result to int is therefore safe unless null has been set.
     */
    private Integer cyclejfbCont = 0;

    private Integer nocyclejfbCont = 0;

    private Integer xyjfbCont = 0;

    private Integer cyclekfbCont = 0;

    private Integer nocyclekfbCont = 0;

    private Integer xykfbCont = 0;

    private Integer cyclekfrciCont = 0;

    private Integer nocyclekfrciCont = 0;

    private Integer xykfrciCont = 0;

    private Integer cyclejfrciCont = 0;

    private Integer nocyclejfrciCont = 0;

    private Integer xyjfrciCont = 0;

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        // Trimming drops leading and trailing whitespace, so " 12 " is stored as "12". A null
        // argument is stored as null instead of throwing.
        this.employeename = employeename == null ? null : employeename.trim();
    }

    public Integer getCyclejfbCont() {
        return cyclejfbCont;
    }

    public void setCyclejfbCont(Integer cyclejfbCont) {
        // The value is stored as given. Passing null replaces the 0 default, and a caller that
        // then unboxes the getter's result to int gets a NullPointerException.
        this.cyclejfbCont = cyclejfbCont;
    }

    public Integer getCyclekfbCont() {
        return cyclekfbCont;
    }

    public void setCyclekfbCont(Integer cyclekfbCont) {
        this.cyclekfbCont = cyclekfbCont;
    }

    public Integer getCyclekfrciCont() {
        return cyclekfrciCont;
    }

    public void setCyclekfrciCont(Integer cyclekfrciCont) {
        this.cyclekfrciCont = cyclekfrciCont;
    }

    public Integer getCyclejfrciCont() {
        return cyclejfrciCont;
    }

    public void setCyclejfrciCont(Integer cyclejfrciCont) {
        this.cyclejfrciCont = cyclejfrciCont;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        // Trims like setEmployeename, and null stays null.
        this.jobnumber = jobnumber == null ? null : jobnumber.trim();
    }

    public String getCreatxun() {
        return creatxun;
    }

    public void setCreatxun(String creatxun) {
        // Trims like the other String setters, and null stays null.
        this.creatxun = creatxun == null ? null : creatxun.trim();
    }

    public Integer getXyjfbCont() {
        return xyjfbCont;
    }

    public void setXyjfbCont(Integer xyjfbCont) {
        this.xyjfbCont = xyjfbCont;
    }

    public Integer getXykfbCont() {
        return xykfbCont;
    }

    public void setXykfbCont(Integer xykfbCont) {
        this.xykfbCont = xykfbCont;
    }

    public Integer getXykfrciCont() {
        return xykfrciCont;
    }

    public void setXykfrciCont(Integer xykfrciCont) {
        this.xykfrciCont = xykfrciCont;
    }

    public Integer getXyjfrciCont() {
        return xyjfrciCont;
    }

    public void setXyjfrciCont(Integer xyjfrciCont) {
        this.xyjfrciCont = xyjfrciCont;
    }

    public Integer getNocyclejfbCont() {
        return nocyclejfbCont;
    }

    public void setNocyclejfbCont(Integer nocyclejfbCont) {
        this.nocyclejfbCont = nocyclejfbCont;
    }

    public Integer getNocyclekfbCont() {
        return nocyclekfbCont;
    }

    public void setNocyclekfbCont(Integer nocyclekfbCont) {
        this.nocyclekfbCont = nocyclekfbCont;
    }

    public Integer getNocyclekfrciCont() {
        return nocyclekfrciCont;
    }

    public void setNocyclekfrciCont(Integer nocyclekfrciCont) {
        this.nocyclekfrciCont = nocyclekfrciCont;
    }

    public Integer getNocyclejfrciCont() {
        return nocyclejfrciCont;
    }

    public void setNocyclejfrciCont(Integer nocyclejfrciCont) {
        this.nocyclejfrciCont = nocyclejfrciCont;
    }


}
