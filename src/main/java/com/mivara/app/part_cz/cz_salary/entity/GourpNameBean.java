/*
 * Stores five String values and a checked flag for one entry, with no logic beyond getting and
 * setting them.
 */
package com.mivara.app.part_cz.cz_salary.entity;

public class GourpNameBean {

    private String id;
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getYingdaysj() {
        return yingdaysj;
    }

    public void setYingdaysj(String yingdaysj) {
        this.yingdaysj = yingdaysj;
    }

    public String getYuehours() {
        return yuehours;
    }

    public void setYuehours(String yuehours) {
        this.yuehours = yuehours;
    }

    private String salaryname;
    /**
     * yingdaysj and yuehours are kept as text; nothing here parses them.
     */
    private String yingdaysj;
    private String yuehours;
    /**
     * Public as well as having isChecked and setChecked, so code can change it directly without
     * going through the setter.
     */
    public boolean checked;



    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSalaryname() {
        return salaryname;
    }

    public void setSalaryname(String salaryname) {
        this.salaryname = salaryname;
    }
}
