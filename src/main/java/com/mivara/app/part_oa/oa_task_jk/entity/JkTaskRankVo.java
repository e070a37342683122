/*
 * Holds one ranking entry for an employee: name, sex, image, a chanzhi string, department, a
 * userRank string, two int totals and a list of TaskRankVo items. It only stores values. Because
 * the rank is a string, ordering by it gives text order unless callers convert it.
 */
package com.mivara.app.part_oa.oa_task_jk.entity;

import java.util.List;

public class JkTaskRankVo {
    private String empname;
    private String sex;
    private String imgurl;
    private String chanzhi;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through the
     * getter; the field is null until set.
     */
    private List<TaskRankVo> jkgrants;

    public int getJbcountjf() {
        return jbcountjf;
    }

    public void setJbcountjf(int jbcountjf) {
        this.jbcountjf = jbcountjf;
    }

    public int getJbTotal() {
        return jbTotal;
    }

    public void setJbTotal(int jbTotal) {
        this.jbTotal = jbTotal;
    }

/**
 * These primitive ints start at 0, so a missing count cannot be told apart from zero.
 */
private  int jbcountjf;
    private int jbTotal;
    private String departmentname;
    private String userRank;

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public String getUserRank() {
        return userRank;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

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

    public String getChanzhi() {
        return chanzhi;
    }

    public void setChanzhi(String chanzhi) {
        this.chanzhi = chanzhi;
    }

    public List<TaskRankVo> getJkgrants() {
        return jkgrants;
    }

    public void setJkgrants(List<TaskRankVo> jkgrants) {
        this.jkgrants = jkgrants;
    }
}
