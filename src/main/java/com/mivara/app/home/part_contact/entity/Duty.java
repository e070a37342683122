/*
 * Holds one duty record as plain string fields, with a getter and setter for each and no check on
 * any value.
 */
package com.mivara.app.home.part_contact.entity;

public class Duty {
    /**
     * departid and enterpriseid tie the duty to other records by id only, and no link to those
     * objects is kept here.
     */
    private String departid;

    private String dutiesno;

    private String dutiesname;

    private String dutiesdesc;

    private String enterpriseid;

    public String getDutiesno() {
        return dutiesno;
    }

    public void setDutiesno(String dutiesno) {
        this.dutiesno = dutiesno;
    }

    public String getDutiesname() {
        return dutiesname;
    }

    public void setDutiesname(String dutiesname) {
        this.dutiesname = dutiesname;
    }

    public String getDutiesdesc() {
        return dutiesdesc;
    }

    public void setDutiesdesc(String dutiesdesc) {
        this.dutiesdesc = dutiesdesc;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public String getDepartid() {
        return departid;
    }

    public void setDepartid(String departid) {
        this.departid = departid;
    }
}
