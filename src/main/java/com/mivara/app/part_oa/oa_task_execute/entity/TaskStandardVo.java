/*
 * Carries one event standard as a plain bean: type and event ids and names, A and B score bounds,
 * the people involved, and monitor success and failure scores, each with a getter and setter.
 * Unlike TargetInfoTemplate it is not Serializable, and every field is a String.
 */
package com.mivara.app.part_oa.oa_task_execute.entity;

public class TaskStandardVo {
    /**
     * 事件类型ID
     */
    private String jktypeid;
    /**
     * 事件类型名
     */
    private String jktypename;
    /**
     * 事件ID
     */
    private String eventid;
    /**
     * 事件名
     */
    private String eventname;

    /**
     * No values are documented here; the field is stored and returned unchanged.
     */
    private String scoretype;
    /**
     * 事件说明
     */
    private String remark;
    /**
     * 其评为A分时的最小分
     */
    private String mina;
    /**
     * 其评为A分时的最大分
     */
    private String maxa;
    /**
     * 其评为B分时的最小分
     */
    private String minb;
    /**
     * 其评为B分时的最大分
     */
    private String maxb;
    /**
     * 操作人id（必填，注意，事件新增时，由于是从模板引入的数据，这里是多人，经办id取的是经办+协同，而事件编辑的时候，这里是单人）
     */
    private String operatid;
    /**
     * 经办人id
     */
    private String checkedid;
    /**
     * 监控成功积分
     */
    private String sucScoreB;

    public String getSucScoreB() {
        return sucScoreB;
    }

    public void setSucScoreB(String sucScoreB) {
        this.sucScoreB = sucScoreB;
    }

    /**
     * failScoreB is declared further down; its position does not matter to Java.
     */
    public String getFailScoreB() {
        return failScoreB;
    }

    public void setFailScoreB(String failScoreB) {
        this.failScoreB = failScoreB;
    }

    public String getJktypeid() {
        return jktypeid;
    }

    public void setJktypeid(String jktypeid) {
        this.jktypeid = jktypeid;
    }

    public String getJktypename() {
        return jktypename;
    }

    public void setJktypename(String jktypename) {
        this.jktypename = jktypename;
    }

    /**
     * The bounds are Strings and nothing here checks that a min is below its max; callers must
     * parse and compare them.
     */
    public String getMina() {
        return mina;
    }

    public void setMina(String mina) {
        this.mina = mina;
    }

    public String getMaxa() {
        return maxa;
    }

    public void setMaxa(String maxa) {
        this.maxa = maxa;
    }

    public String getMinb() {
        return minb;
    }

    public void setMinb(String minb) {
        this.minb = minb;
    }

    public String getMaxb() {
        return maxb;
    }

    public void setMaxb(String maxb) {
        this.maxb = maxb;
    }

    /**
     * 监控失败积分
     */
    private String failScoreB;

    public String getScoretype() {
        return scoretype;
    }

    public void setScoretype(String scoretype) {
        this.scoretype = scoretype;
    }

    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public String getEventname() {
        return eventname;
    }

    public void setEventname(String eventname) {
        this.eventname = eventname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * operatid, checkedid and operatorid are three separate fields; getOperatid and getOperatorid
     * differ by two letters, so a caller must pick the right one.
     */
    public String getOperatid() {
        return operatid;
    }

    public void setOperatid(String operatid) {
        this.operatid = operatid;
    }

    public String getCheckedid() {
        return checkedid;
    }

    public void setCheckedid(String checkedid) {
        this.checkedid = checkedid;
    }

    /**
     * Holds the applicant id, kept apart from operatid.
     */
    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    /**
     * 申请人id
     */
    private String operatorid;
}
