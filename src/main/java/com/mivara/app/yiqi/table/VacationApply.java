/*
 * Serializable bean with vactime and koufen as floats, quanqing and quanqingtime as ints, and an
 * ArrayList of ApplyTypeList entries, all behind plain accessors.
 */
package com.mivara.app.yiqi.table;

import java.io.Serializable;
import com.mivara.app.yiqi.entity.ApplyTypeList;

import java.util.ArrayList;

/**
 * 请假积考项
 */
public class VacationApply implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Floats hold 0.5 exactly but not 0.1, so sums can drift; DisplayUtil.formatFloat can round
     * such values to one decimal.
     */
    private float vactime;
    private float koufen;
    private int quanqing;
    private int quanqingtime;
    /**
     * Typed as ArrayList rather than List, so setApplyTypeList accepts only ArrayList instances;
     * the list is stored by reference and stays null until set.
     */
    private ArrayList<ApplyTypeList> applyTypeList;

    public float getVactime() {
        return vactime;
    }

    public void setVactime(float vactime) {
        this.vactime = vactime;
    }

    public float getKoufen() {
        return koufen;
    }

    public void setKoufen(float koufen) {
        this.koufen = koufen;
    }

    public int getQuanqing() {
        return quanqing;
    }

    public void setQuanqing(int quanqing) {
        this.quanqing = quanqing;
    }

    public int getQuanqingtime() {
        return quanqingtime;
    }

    public void setQuanqingtime(int quanqingtime) {
        this.quanqingtime = quanqingtime;
    }

    public ArrayList<ApplyTypeList> getApplyTypeList() {
        return applyTypeList;
    }

    public void setApplyTypeList(ArrayList<ApplyTypeList> applyTypeList) {
        this.applyTypeList = applyTypeList;
    }
}
