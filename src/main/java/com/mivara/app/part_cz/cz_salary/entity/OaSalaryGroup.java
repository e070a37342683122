/*
 * Holds one group's rule settings: ids and string options, six lists of OaSalarySon and three
 * lists of OaSalaryOne for managers, members and selected entries. Implementing Serializable lets
 * it pass through Java serialization, which succeeds only when each list implementation and its
 * elements are serializable too; OaSalaryOne is. Fields are plain storage with getters and
 * setters, and toString renders most of them.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 小组规则
 *
 */
public class OaSalaryGroup implements Serializable{
    /**
     * Ids and numeric options such as czbaodi, defaulthours and yuehours are kept as Strings, so
     * callers parse them, and parsing throws on a null or non-numeric value.
     */
    private String id;//组id
    private String orgid;
    private String salaryname;//组名
    private String salarymaneger;//任务经理id
    private String salarycheck;//计算结果的 人的id
    /**
     * All member ids sit in one String; this class neither splits it nor checks it against
     * peopleList, so the two can disagree.
     */
    private String empids;
    private String czbaodi;
    private String anxin;
    /**
     * open is a String, not a boolean, so any enabling test must compare its text; nothing here
     * limits which values it takes.
     */
    private String open;//算法开启
    private String username;//任务经理
    /**
     * Has no access modifier, so classes in this package can read and write it directly, bypassing
     * getDefaulthours and setDefaulthours.
     */
    String defaulthours;//默认工时

    public String getYingdaysj() {
        return yingdaysj;
    }

    public void setYingdaysj(String yingdaysj) {
        this.yingdaysj = yingdaysj;
    }

    public String getYuehours() {
        return yuehours;
    }

    public void setYuehours(String yuehours) {
        this.yuehours = yuehours;
    }

    /**
     * yingdaysj and yuehours are left out of toString, so output built from it never shows them.
     */
    private String yingdaysj;//应到时间
    private String yuehours;//月工时
    /**
     * The six OaSalarySon lists start null and are only replaced by reference through their
     * setters, so a caller iterating one must check for null.
     */
    private List<OaSalarySon> gongshi;
    private List<OaSalarySon> jizhun;//基准
    private List<OaSalarySon> tongyi;
    private List<OaSalarySon> geren;
    private List<OaSalarySon> yingkou;
    private List<OaSalarySon> qita;

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public List<OaSalaryOne> getManagerList() {
        return managerList;
    }

    public void setManagerList(List<OaSalaryOne> managerList) {
        this.managerList = managerList;
    }

    public List<OaSalaryOne> getPeopleList() {
        return peopleList;
    }

    public void setPeopleList(List<OaSalaryOne> peopleList) {
        this.peopleList = peopleList;
    }

    public List<OaSalaryOne> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<OaSalaryOne> checkList) {
        this.checkList = checkList;
    }

    /**
     * Each list is set on its own, so nothing here keeps checkList within peopleList or
     * managerList; whoever fills them must keep that relation.
     */
    private List<OaSalaryOne> managerList;//任务经理集合
    private List<OaSalaryOne> peopleList;//组员集合
    private List<OaSalaryOne> checkList;//选中集合


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getSalaryname() {
        return salaryname;
    }

    public void setSalaryname(String salaryname) {
        this.salaryname = salaryname;
    }

    public String getSalarymaneger() {
        return salarymaneger;
    }

    public void setSalarymaneger(String salarymaneger) {
        this.salarymaneger = salarymaneger;
    }

    public String getSalarycheck() {
        return salarycheck;
    }

    public void setSalarycheck(String salarycheck) {
        this.salarycheck = salarycheck;
    }

    public String getCzbaodi() {
        return czbaodi;
    }

    public void setCzbaodi(String czbaodi) {
        this.czbaodi = czbaodi;
    }

    public String getAnxin() {
        return anxin;
    }

    public void setAnxin(String anxin) {
        this.anxin = anxin;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<OaSalarySon> getGongshi() {
        return gongshi;
    }

    public void setGongshi(List<OaSalarySon> gongshi) {
        this.gongshi = gongshi;
    }

    public List<OaSalarySon> getJizhun() {
        return jizhun;
    }

    public void setJizhun(List<OaSalarySon> jizhun) {
        this.jizhun = jizhun;
    }

    public List<OaSalarySon> getTongyi() {
        return tongyi;
    }

    public void setTongyi(List<OaSalarySon> tongyi) {
        this.tongyi = tongyi;
    }

    public List<OaSalarySon> getGeren() {
        return geren;
    }

    public void setGeren(List<OaSalarySon> geren) {
        this.geren = geren;
    }

    public List<OaSalarySon> getYingkou() {
        return yingkou;
    }

    public void setYingkou(List<OaSalarySon> yingkou) {
        this.yingkou = yingkou;
    }

    public List<OaSalarySon> getQita() {
        return qita;
    }

    public void setQita(List<OaSalarySon> qita) {
        this.qita = qita;
    }

    public String getEmpids() {
        return empids;
    }

    public void setEmpids(String empids) {
        this.empids = empids;
    }

    public String getDefaulthours() {
        return defaulthours;
    }

    public void setDefaulthours(String defaulthours) {
        this.defaulthours = defaulthours;
    }

    /**
     * Prints string fields quoted and lists through their own toString, which for OaSalaryOne
     * entries expands every element, so large groups give long output.
     */
    @Override
    public String toString() {
        return "OaSalaryGroup{" +
                "id='" + id + '\'' +
                ", orgid='" + orgid + '\'' +
                ", salaryname='" + salaryname + '\'' +
                ", salarymaneger='" + salarymaneger + '\'' +
                ", salarycheck='" + salarycheck + '\'' +
                ", empids='" + empids + '\'' +
                ", czbaodi='" + czbaodi + '\'' +
                ", anxin='" + anxin + '\'' +
                ", open='" + open + '\'' +
                ", username='" + username + '\'' +
                ", defaulthours='" + defaulthours + '\'' +
                ", gongshi=" + gongshi +
                ", jizhun=" + jizhun +
                ", tongyi=" + tongyi +
                ", geren=" + geren +
                ", yingkou=" + yingkou +
                ", qita=" + qita +
                ", managerList=" + managerList +
                ", peopleList=" + peopleList +
                ", checkList=" + checkList +
                '}';
    }
}
