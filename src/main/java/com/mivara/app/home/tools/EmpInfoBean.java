/*
 * Plain mutable holder for six string values, each with a getter and setter. Nothing is validated
 * or defaulted, so every field is null until its setter runs, and each getter returns exactly the
 * last value set, including null.
 */
package com.mivara.app.home.tools;

public class EmpInfoBean {
    private String orgName;
    private String location;
    private String themeColor;
    private String frame;
    /**
     * The accessor names keep this upper-case underscored form as written, getCDSZ_35 and
     * setCDSZ_35, rather than the camel-case style of the other fields.
     */
    private String CDSZ_35;
    private String CDSZ_36;

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getFrame() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getCDSZ_35() {
        return CDSZ_35;
    }

    public void setCDSZ_35(String CDSZ_35) {
        this.CDSZ_35 = CDSZ_35;
    }

    public String getCDSZ_36() {
        return CDSZ_36;
    }

    public void setCDSZ_36(String CDSZ_36) {
        this.CDSZ_36 = CDSZ_36;
    }
}
