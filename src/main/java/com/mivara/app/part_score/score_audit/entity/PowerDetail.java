/*
 * Plain data holder for a permission record: creation and edit metadata, A- and B-level limits and
 * a percentage cap. Every field is a String with a bare getter and setter. Values stay null until
 * a setter fills them, and nothing here checks or converts them.
 */
package com.mivara.app.part_score.score_audit.entity;

public class PowerDetail {
    private String rawAddTime;// 创建时间
    private String rawUpdateTime;// 修改时间
    private String kfmaxa;// A上级扣费上限
    private String jfmaxa;// A上级加分上限
    private String kfmaxb;// B上级扣费上限
    private String jfmaxb;// B上级加分上限
    private String powerpercent;// 成员积分送出上限（百分比）
    private String createEmpName;// 创建人
    private String editEmpName;// 编辑人

    /**
     * Limits are stored as text, so any arithmetic on them needs parsing first, and a non-numeric
     * value is kept as is.
     */
    public String getKfmaxa() {
        return kfmaxa;
    }

    public void setKfmaxa(String kfmaxa) {
        this.kfmaxa = kfmaxa;
    }

    public String getJfmaxb() {
        return jfmaxb;
    }

    public void setJfmaxb(String jfmaxb) {
        this.jfmaxb = jfmaxb;
    }

    public String getJfmaxa() {
        return jfmaxa;
    }

    public void setJfmaxa(String jfmaxa) {
        this.jfmaxa = jfmaxa;
    }

    public String getCreateEmpName() {
        return createEmpName;
    }

    public void setCreateEmpName(String createEmpName) {
        this.createEmpName = createEmpName;
    }

    /**
     * Timestamps are also kept as raw strings with no format check.
     */
    public String getRawAddTime() {
        return rawAddTime;
    }

    public void setRawAddTime(String rawAddTime) {
        this.rawAddTime = rawAddTime;
    }

    public String getPowerpercent() {
        return powerpercent;
    }

    public void setPowerpercent(String powerpercent) {
        this.powerpercent = powerpercent;
    }

    public String getKfmaxb() {
        return kfmaxb;
    }

    public void setKfmaxb(String kfmaxb) {
        this.kfmaxb = kfmaxb;
    }

    public String getRawUpdateTime() {
        return rawUpdateTime;
    }

    public void setRawUpdateTime(String rawUpdateTime) {
        this.rawUpdateTime = rawUpdateTime;
    }

    public String getEditEmpName() {
        return editEmpName;
    }

    public void setEditEmpName(String editEmpName) {
        this.editEmpName = editEmpName;
    }
}
