/*
 * Holds one person's scores as Integer fields alongside a row-number string and an EmployeeInfo,
 * with plain accessors and no computation. Because the class is Serializable, Java serialization
 * also walks into the EmployeeInfo reference. Totals such as benyuefen and zongfen are stored as
 * set and are not derived from the other fields in this class.
 */
package com.mivara.app.a.yiqi.entity;

import java.io.Serializable;

public class ScoreVo implements Serializable {
    /**
     * Kept as a string, so numeric ordering of rows needs parsing by the caller.
     */
    private String rowno;// 序号

    /**
     * Starts null; when set, the whole object is serialized along with this one rather than stored
     * as an id.
     */
    private EmployeeInfo employeeinfo;
    /** evaluation页面  评分  **/
    /* 运用kpi积分 */
    private Integer jkapplyscore;
    /* 运用kpi分享组数 */
    private Integer jktransmit;
    /* 各级应用积分情况 */
    private Integer jfjktask;
    /* 数据共享积分情况 */
    private Integer zrjfassage;
    /* 干部基本信息完备累计得分 */
    private Integer chanzhiassage;

    /******积分总表字段**********/
    private Integer benyuejfen;//本月积分
    /**
     * All score fields are boxed Integers and start null, so a score that was never set throws
     * NullPointerException when unboxed in int arithmetic.
     */
    private Integer benyuekfen;//本月扣分
    private Integer gudingfen;//固定积分
    private Integer quanjinfen;//全勤积分
    private Integer targetinfo;//目标执行积分增减情况
    private Integer vacationapply;//请假申请积分增减情况
    /**
     * No setter updates this from benyuejfen and benyuekfen; each total must be set explicitly to
     * stay consistent with its parts.
     */
    private Integer benyuefen;//本月总积分
    /**
     * Set independently of benyuefen; nothing here accumulates monthly totals into it.
     */
    private Integer zongfen;//累计总积分


    public String getRowno() {
        return rowno;
    }

    public void setRowno(String rowno) {
        this.rowno = rowno;
    }

    public EmployeeInfo getEmployeeinfo() {
        return employeeinfo;
    }

    public void setEmployeeinfo(EmployeeInfo employeeinfo) {
        this.employeeinfo = employeeinfo;
    }

    public Integer getJkapplyscore() {
        return jkapplyscore;
    }

    public void setJkapplyscore(Integer jkapplyscore) {
        this.jkapplyscore = jkapplyscore;
    }

    public Integer getJktransmit() {
        return jktransmit;
    }

    public void setJktransmit(Integer jktransmit) {
        this.jktransmit = jktransmit;
    }

    public Integer getBenyuejfen() {
        return benyuejfen;
    }

    public void setBenyuejfen(Integer benyuejfen) {
        this.benyuejfen = benyuejfen;
    }

    public Integer getBenyuekfen() {
        return benyuekfen;
    }

    public void setBenyuekfen(Integer benyuekfen) {
        this.benyuekfen = benyuekfen;
    }

    public Integer getQuanjinfen() {
        return quanjinfen;
    }

    public void setQuanjinfen(Integer quanjinfen) {
        this.quanjinfen = quanjinfen;
    }

    public Integer getGudingfen() {
        return gudingfen;
    }

    public void setGudingfen(Integer gudingfen) {
        this.gudingfen = gudingfen;
    }

    public Integer getJfjktask() {
        return jfjktask;
    }

    public void setJfjktask(Integer jfjktask) {
        this.jfjktask = jfjktask;
    }

    public Integer getTargetinfo() {
        return targetinfo;
    }

    public void setTargetinfo(Integer targetinfo) {
        this.targetinfo = targetinfo;
    }

    public Integer getZrjfassage() {
        return zrjfassage;
    }

    public void setZrjfassage(Integer zrjfassage) {
        this.zrjfassage = zrjfassage;
    }

    public Integer getChanzhiassage() {
        return chanzhiassage;
    }

    public void setChanzhiassage(Integer chanzhiassage) {
        this.chanzhiassage = chanzhiassage;
    }

    public Integer getBenyuefen() {
        return benyuefen;
    }

    public void setBenyuefen(Integer benyuefen) {
        this.benyuefen = benyuefen;
    }

    public Integer getZongfen() {
        return zongfen;
    }

    public void setZongfen(Integer zongfen) {
        this.zongfen = zongfen;
    }

    public Integer getVacationapply() {
        return vacationapply;
    }

    public void setVacationapply(Integer vacationapply) {
        this.vacationapply = vacationapply;
    }
}
