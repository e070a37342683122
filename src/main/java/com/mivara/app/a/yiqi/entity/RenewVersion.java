/*
 * Holds one renewal option as string amounts and dates, a year count and a selection flag, with
 * accessors that store values unchanged. Because money, average, yfmoney, days and peoples are
 * strings, no arithmetic happens here, and any totals must be parsed by callers.
 */
package com.mivara.app.a.yiqi.entity;

/**
 * 续版信息
 */
public class RenewVersion {
    /**
     * Paired with isSelected() and setSelected(), so bean-style tools see this as a property named
     * selected; it defaults to false.
     */
    private boolean isSelected;
    private String id;
    private String peoples;//可选人数
    private String money;//人总价
    private String average;//均价
    private String yfmoney;//所需金额
    private String days;//续费天数
    private String enttime;//到期时间
    /**
     * The only numeric field; it stays 0 until setYears is called, so an untouched option reports
     * zero years.
     */
    private int years = 0;//续费年数

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeoples() {
        return peoples;
    }

    public void setPeoples(String peoples) {
        this.peoples = peoples;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getYfmoney() {
        return yfmoney;
    }

    public void setYfmoney(String yfmoney) {
        this.yfmoney = yfmoney;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getEnttime() {
        return enttime;
    }

    public void setEnttime(String enttime) {
        this.enttime = enttime;
    }

    public int getYears() {
        return years;
    }

    public void setYears(int years) {
        this.years = years;
    }

    @Override
    public String toString() {
        // Lists every field except the selection flag, so two options that differ only in
        // isSelected print identically.
        return "RenewVersion{" +
                "id='" + id + '\'' +
                ", peoples='" + peoples + '\'' +
                ", money='" + money + '\'' +
                ", average='" + average + '\'' +
                ", yfmoney='" + yfmoney + '\'' +
                ", days='" + days + '\'' +
                ", enttime='" + enttime + '\'' +
                ", years=" + years +
                '}';
    }
}
