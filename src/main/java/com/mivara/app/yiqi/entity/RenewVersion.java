/*
 * Describes one renewal option: head count, money, average, payable amount, days, end time, years
 * and a selection flag. toString prints every field except the selection flag.
 */
package com.mivara.app.yiqi.entity;

public class RenewVersion {
    private String id;
    private String peoples;
    /**
     * Amounts are kept as Strings; no numeric formatting or validation happens here.
     */
    private String money;
    private String average;
    private String yfmoney;
    private String days;
    private String enttime;
    /**
     * Starts at 0, the same as the int default, so an option whose years were never set reports 0.
     */
    private int years=0;
    /**
     * The field is named isSelected, but its accessors are isSelected and setSelected, so
     * bean-style tools see a property called selected.
     */
    private boolean isSelected;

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
        // isSelected is left out, so two options that differ only in selection print the same
        // text.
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
