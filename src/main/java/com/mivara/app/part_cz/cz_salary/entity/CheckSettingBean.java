/*
 * Carries a set of settings as String fields, most of them pre-filled so that a new instance
 * already has a value for every setting except orgid and username. All values, counts and times of
 * day alike, are kept as text, and nothing here parses or checks them, so a caller that needs
 * numbers or times must parse them and handle bad input itself.
 */
package com.mivara.app.part_cz.cz_salary.entity;

public class CheckSettingBean {

    private String orgid;
    /**
     * Each default is returned until a setter replaces it; once a setter stores null, the getter
     * returns null rather than the default.
     */
    private String isbaodi="2";
    private String baodi="110";
    private String ishour="2";
    private String hours="115";

    private String endshenday="5";
    /**
     * Times are held as text such as "24:00" rather than as a time type. LocalTime.parse rejects
     * 24:00 because it is outside LocalTime's range, so any parsing needs to handle that value.
     */
    private String endshenhour="24:00";
    private String endhechaday="10";
    private String endhechahour="24:00";
    private String username;

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getIsbaodi() {
        return isbaodi;
    }

    public void setIsbaodi(String isbaodi) {
        this.isbaodi = isbaodi;
    }

    public String getBaodi() {
        return baodi;
    }

    public void setBaodi(String baodi) {
        this.baodi = baodi;
    }

    public String getIshour() {
        return ishour;
    }

    public void setIshour(String ishour) {
        this.ishour = ishour;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getEndshenday() {
        return endshenday;
    }

    public void setEndshenday(String endshenday) {
        this.endshenday = endshenday;
    }

    public String getEndshenhour() {
        return endshenhour;
    }

    public void setEndshenhour(String endshenhour) {
        this.endshenhour = endshenhour;
    }

    public String getEndhechaday() {
        return endhechaday;
    }

    public void setEndhechaday(String endhechaday) {
        this.endhechaday = endhechaday;
    }

    public String getEndhechahour() {
        return endhechahour;
    }

    public void setEndhechahour(String endhechahour) {
        this.endhechahour = endhechahour;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Every field is printed inside quotes, so a null field prints as 'null' and cannot be
        // told apart from the text null.
        return "CheckSettingBean{" +
                "orgid='" + orgid + '\'' +
                ", isbaodi='" + isbaodi + '\'' +
                ", baodi='" + baodi + '\'' +
                ", ishour='" + ishour + '\'' +
                ", hours='" + hours + '\'' +
                ", endshenday='" + endshenday + '\'' +
                ", endshenhour='" + endshenhour + '\'' +
                ", endhechaday='" + endhechaday + '\'' +
                ", endhechahour='" + endhechahour + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
