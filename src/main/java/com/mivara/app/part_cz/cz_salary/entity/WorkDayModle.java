/*
 * Holds one dated entry made of an id, an org id, a date string, a day-of-week string and an hour
 * count, each with a getter and setter.
 */
package com.mivara.app.part_cz.cz_salary.entity;

public class WorkDayModle {
    private String setid;
    private String orgid;
    private String checkdate;
    private String dayofweek;
    /**
     * A boxed Float, so it can be null; unboxing a null value into a float throws
     * NullPointerException.
     */
    private Float hours;

    public String getSetid() {
        return setid;
    }

    public void setSetid(String setid) {
        this.setid = setid;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getCheckdate() {
        return checkdate;
    }

    public void setCheckdate(String checkdate) {
        this.checkdate = checkdate;
    }

    public String getDayofweek() {
        return dayofweek;
    }

    public void setDayofweek(String dayofweek) {
        this.dayofweek = dayofweek;
    }

    public Float getHours() {
        return hours;
    }

    public void setHours(Float hours) {
        this.hours = hours;
    }


}
