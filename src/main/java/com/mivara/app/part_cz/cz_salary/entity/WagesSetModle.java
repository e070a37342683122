/*
 * Groups a date string, one OaSalaryOne record and five lists of OaSalarySon items, each kept in
 * its own field. Each field is read and replaced as a whole through its getter and setter, with no
 * checks or defaults, so unset fields stay null. The toString override renders the record and the
 * five lists for logging.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.util.ArrayList;

public class WagesSetModle {

    private String checkDate;


    private OaSalaryOne salaryone;

    private ArrayList<OaSalarySon> jizhun;

    private ArrayList<OaSalarySon> tongyi;

    private ArrayList<OaSalarySon> geren;

    private ArrayList<OaSalarySon> yingkou;

    private ArrayList<OaSalarySon> baodi;


    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    /**
     * Like the other list getters, this returns the stored list itself rather than a copy, so
     * edits made through it are edits to this model.
     */
    public ArrayList<OaSalarySon> getBaodi() {
        return baodi;
    }

    public void setBaodi(ArrayList<OaSalarySon> baodi) {
        this.baodi = baodi;
    }

    public OaSalaryOne getSalaryone() {
        return salaryone;
    }

    public void setSalaryone(OaSalaryOne salaryone) {
        this.salaryone = salaryone;
    }

    public ArrayList<OaSalarySon> getJizhun() {
        return jizhun;
    }

    public void setJizhun(ArrayList<OaSalarySon> jizhun) {
        this.jizhun = jizhun;
    }

    public ArrayList<OaSalarySon> getTongyi() {
        return tongyi;
    }

    public void setTongyi(ArrayList<OaSalarySon> tongyi) {
        this.tongyi = tongyi;
    }

    public ArrayList<OaSalarySon> getGeren() {
        return geren;
    }

    public void setGeren(ArrayList<OaSalarySon> geren) {
        this.geren = geren;
    }

    public ArrayList<OaSalarySon> getYingkou() {
        return yingkou;
    }

    public void setYingkou(ArrayList<OaSalarySon> yingkou) {
        this.yingkou = yingkou;
    }


    /**
     * checkDate is left out of this text, and each list prints through its own toString, so an
     * unset list shows as null.
     */
    @Override
    public String toString() {
        return "WagesSetModle{" +
                "salaryone=" + salaryone +
                ", jizhun=" + jizhun +
                ", tongyi=" + tongyi +
                ", geren=" + geren +
                ", yingkou=" + yingkou +
                ", baodi=" + baodi +
                '}';
    }
}
