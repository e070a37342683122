/*
 * Holds one employee's per-cycle counts alongside display details such as department, sex and
 * image path, with plain getters and setters. The four cycle counts are Integer and start null.
 * The score, weik, weijf and kfbili are primitive int and start at 0, so an unset score cannot be
 * told apart from a real zero.
 */
package com.mivara.app.part_oa.oa_task_jk.entity;

public class JkTaskCycleIo {
  private  String employeename;//员工名称
    private String employeeid;//员工Id
    /**
     * These share names with the counts in JkTargetTongJi but cover only four of its six; the a
     * variants are not carried here.
     */
    private Integer cyclejfb;
    private Integer cyclekfb;
    private Integer cyclekfrci;
    private Integer cyclejfrci;
    private String jktargetid;
    /**
     * Primitive, so setEndtargetscore needs a non-null int. Passing a null Integer from
     * JkTargetTongJi throws NullPointerException on unboxing.
     */
    private int endtargetscore;//评分
    /**
     * Typed int here but String in JkTargetTongJi for the same names, so values must be converted
     * when copied between them.
     */
    private int weik;
    private int weijf;
    /**
     * No other shown field feeds it, so its value is whatever a caller sets, or 0.
     */
    private int kfbili;
    private String departmentName;//部门名称
    private String sex;//性别
    private String imagePath;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getKfbili() {
        return kfbili;
    }

    public void setKfbili(int kfbili) {
        this.kfbili = kfbili;
    }

    public int getWeik() {
        return weik;
    }

    public void setWeik(int weik) {
        this.weik = weik;
    }

    public int getWeijf() {
        return weijf;
    }

    public void setWeijf(int weijf) {
        this.weijf = weijf;
    }

    public int getEndtargetscore() {
        return endtargetscore;
    }

    public void setEndtargetscore(int endtargetscore) {
        this.endtargetscore = endtargetscore;
    }

    public String getJktargetid() {
        return jktargetid;
    }

    public void setJktargetid(String jktargetid) {
        this.jktargetid = jktargetid;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public Integer getCyclejfb() {
        return cyclejfb;
    }

    public void setCyclejfb(Integer cyclejfb) {
        this.cyclejfb = cyclejfb;
    }

    public Integer getCyclekfb() {
        return cyclekfb;
    }

    public void setCyclekfb(Integer cyclekfb) {
        this.cyclekfb = cyclekfb;
    }

    public Integer getCyclekfrci() {
        return cyclekfrci;
    }

    public void setCyclekfrci(Integer cyclekfrci) {
        this.cyclekfrci = cyclekfrci;
    }

    public Integer getCyclejfrci() {
        return cyclejfrci;
    }

    public void setCyclejfrci(Integer cyclejfrci) {
        this.cyclejfrci = cyclejfrci;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
