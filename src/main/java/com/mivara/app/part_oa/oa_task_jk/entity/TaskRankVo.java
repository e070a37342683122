/*
 * Holds one employee's ranking row: an id, a name, a row number, a total score and two further
 * values named jbcount and jbrc. Every value is stored as a string, including the numeric-looking
 * rownum and totalScore, so callers must parse them before comparing or sorting. No setter checks
 * its input.
 */
package com.mivara.app.part_oa.oa_task_jk.entity;

public class TaskRankVo {
    private String employeeid;
    private String employeename;
    private String jbcount;
    private String jbrc;
    /**
     * This is the ranking position as received. Nothing here links it to the entry's index in any
     * list.
     */
    private String rownum;
    private String totalScore;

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

    public String getJbcount() {
        return jbcount;
    }

    public void setJbcount(String jbcount) {
        this.jbcount = jbcount;
    }

    public String getJbrc() {
        return jbrc;
    }

    public void setJbrc(String jbrc) {
        this.jbrc = jbrc;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }
}
