/*
 * Holds one month's row: the month as text, a total score and a completion percentage.
 */
package com.mivara.app.part_cz.cz_audit.entity;

import java.io.Serializable;

/**
 * 某月产值明细（年度产值列表的一行）
 */
public class ProductionDetail implements Serializable {
    private String month;//月份
    /**
     * A boxed Integer, so it may be null, and unboxing a null to int throws NullPointerException.
     */
    private Integer czSocrezf;//产值总分
    /**
     * A primitive int, so a missing value reads as 0.
     */
    private int baifenbi;//完成百分比

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public Integer getCzSocrezf() {
        return czSocrezf;
    }

    public void setCzSocrezf(Integer czSocrezf) {
        this.czSocrezf = czSocrezf;
    }

    public int getBaifenbi() {
        return baifenbi;
    }

    public void setBaifenbi(int baifenbi) {
        this.baifenbi = baifenbi;
    }
}
