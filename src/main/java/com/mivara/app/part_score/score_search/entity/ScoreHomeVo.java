/*
 * Plain data holder for one employee's score summary: a rank flag, a row number, the employee
 * record and a set of per-category score values, all read and written through getters and setters.
 */
package com.mivara.app.part_score.score_search.entity;

import com.mivara.app.yiqi.table.EmployeeInfo;

public class ScoreHomeVo {

    /**
     * Boxed Integer fields stay null until their setters run, so each getter returns null, not
     * zero, for any value the caller never supplied.
     */
    private Integer benyuefen;
    private Integer zongfen;
    /**
     * Stored and returned as given; nothing in this class derives it from the other fields.
     */
    private Integer rowno;
    /**
     * The setter keeps the reference it is handed; no copy is made here.
     */
    private EmployeeInfo employeeinfo;

    /**
     * A primitive boolean, so it reads false when never set, unlike the Integer fields around it.
     */
    private boolean ishaverank;               //是否排名

    private Integer jkapplyscore;             //嘉奖申请分数
    private Integer jktransmit;               //嘉奖传递分数
    private Integer vacationapply;            //请假申请分数
    private Integer benyuejfen;               //本月加分
    private Integer benyuekfen;               //本月扣分
    private Integer quanjinfen;               //全勤加分
    private Integer gudingfen;                //固定加分
    private Integer jfjktask;                 //计分加分
    private Integer targetinfo;               //目标考核
    private Integer zrjfassage;               //自然加分
    private Integer chanzhiassage;            //产值加分



    /**
     * Named isIshaverank because JavaBean rules build a boolean getter from "is" plus the
     * capitalised field name, which keeps the property name ishaverank for bean-based tools.
     */
    public boolean isIshaverank() {
        return ishaverank;
    }

    public void setIshaverank(boolean ishaverank) {
        this.ishaverank = ishaverank;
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

    public Integer getVacationapply() {
        return vacationapply;
    }

    public void setVacationapply(Integer vacationapply) {
        this.vacationapply = vacationapply;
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

    /**
     * Getters and setters only pass values through; no field is computed from the per-category
     * ones, so any combined value must be filled in by the caller.
     */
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


    public Integer getRowno() {
        return rowno;
    }

    public void setRowno(Integer rowno) {
        this.rowno = rowno;
    }

    public EmployeeInfo getEmployeeinfo() {
        return employeeinfo;
    }

    public void setEmployeeinfo(EmployeeInfo employeeinfo) {
        this.employeeinfo = employeeinfo;
    }

}
