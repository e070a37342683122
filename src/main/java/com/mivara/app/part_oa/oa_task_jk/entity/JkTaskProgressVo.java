/*
 * Describes one employee's progress for a period: identity and department, four groups of three
 * counts, a status code, a score, and display fields for sex, image and duty name. Each group
 * pairs a cycle count with a nocycle and an xy count for the same measure. The class only stores
 * these values, and nothing here checks that they add up or relate to each other. All counts,
 * status and score are Integer and start null.
 */
package com.mivara.app.part_oa.oa_task_jk.entity;

public class JkTaskProgressVo {
    /**
     * Spelled all in lower case, while JkTaskCycleIo uses departmentName, so a bean-property
     * mapping sees two different property names for this value.
     */
    private String departmentname;//部门名称
    private String employeename;//员工姓名
    private String jobnumber;//工号
    /**
     * Stored as a string, so sorting or comparing periods depends on the text format callers use.
     */
    private String creatxun;//时间 年月
    /**
     * First group, for jfb: the cycle, nocycle and xy counts, each set independently by callers.
     */
    private Integer cyclejfbCont;
    private Integer nocyclejfbCont;
    private Integer xyjfbCont;
    /**
     * Second group, for kfb, in the same cycle, nocycle, xy order as the first.
     */
    private Integer cyclekfbCont;
    private Integer nocyclekfbCont;
    private Integer xykfbCont;
    /**
     * Third group, for kfrci, followed by the fourth group for jfrci, both in the same three-part
     * order.
     */
    private Integer cyclekfrciCont;
    private Integer nocyclekfrciCont;
    private Integer xykfrciCont;
    private Integer cyclejfrciCont;
    private Integer nocyclejfrciCont;
    private Integer xyjfrciCont;
    /**
     * Integer, so an unset status reads as null; the shown code gives no meaning to particular
     * values.
     */
    private Integer status;//状态
    private Integer score;//当月评分

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }

    public String getCreatxun() {
        return creatxun;
    }

    public void setCreatxun(String creatxun) {
        this.creatxun = creatxun;
    }

    public Integer getCyclejfbCont() {
        return cyclejfbCont;
    }

    public void setCyclejfbCont(Integer cyclejfbCont) {
        this.cyclejfbCont = cyclejfbCont;
    }

    public Integer getNocyclejfbCont() {
        return nocyclejfbCont;
    }

    public void setNocyclejfbCont(Integer nocyclejfbCont) {
        this.nocyclejfbCont = nocyclejfbCont;
    }

    public Integer getXyjfbCont() {
        return xyjfbCont;
    }

    public void setXyjfbCont(Integer xyjfbCont) {
        this.xyjfbCont = xyjfbCont;
    }

    public Integer getCyclekfbCont() {
        return cyclekfbCont;
    }

    public void setCyclekfbCont(Integer cyclekfbCont) {
        this.cyclekfbCont = cyclekfbCont;
    }

    public Integer getNocyclekfbCont() {
        return nocyclekfbCont;
    }

    public void setNocyclekfbCont(Integer nocyclekfbCont) {
        this.nocyclekfbCont = nocyclekfbCont;
    }

    public Integer getXykfbCont() {
        return xykfbCont;
    }

    public void setXykfbCont(Integer xykfbCont) {
        this.xykfbCont = xykfbCont;
    }

    public Integer getCyclekfrciCont() {
        return cyclekfrciCont;
    }

    public void setCyclekfrciCont(Integer cyclekfrciCont) {
        this.cyclekfrciCont = cyclekfrciCont;
    }

    public Integer getNocyclekfrciCont() {
        return nocyclekfrciCont;
    }

    public void setNocyclekfrciCont(Integer nocyclekfrciCont) {
        this.nocyclekfrciCont = nocyclekfrciCont;
    }

    public Integer getXykfrciCont() {
        return xykfrciCont;
    }

    public void setXykfrciCont(Integer xykfrciCont) {
        this.xykfrciCont = xykfrciCont;
    }

    public Integer getCyclejfrciCont() {
        return cyclejfrciCont;
    }

    public void setCyclejfrciCont(Integer cyclejfrciCont) {
        this.cyclejfrciCont = cyclejfrciCont;
    }

    public Integer getNocyclejfrciCont() {
        return nocyclejfrciCont;
    }

    public void setNocyclejfrciCont(Integer nocyclejfrciCont) {
        this.nocyclejfrciCont = nocyclejfrciCont;
    }

    public Integer getXyjfrciCont() {
        return xyjfrciCont;
    }

    public void setXyjfrciCont(Integer xyjfrciCont) {
        this.xyjfrciCont = xyjfrciCont;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * Declared after the other accessors. These names are spelled differently from similar fields
     * elsewhere, such as imagePath in JkTaskCycleIo and dutiesname in JkTargetTongJi, so mapping
     * between classes must pair them explicitly.
     */
    private String sex;
    private String imgurl;
    private String dutiesName;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getDutiesName() {
        return dutiesName;
    }

    public void setDutiesName(String dutiesName) {
        this.dutiesName = dutiesName;
    }
}
