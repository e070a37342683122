/*
 * Plain data holder for one enterprise entry and the element type of
 * IntroductEnterpriseHomeVo.results; every field is a String except createtime, and no setter
 * checks or converts its value.
 */
package com.mivara.app.vip_voucher.entity;

import java.util.Date;

public class IntroductEnterpriseVo {
    /**
     * createtime is the only Date field, so it is the one value here that can be compared or
     * formatted as a time without parsing; the others, phone included, stay raw strings.
     */
    private Date createtime;
    private String employeename;
    private String enterpriseid;
    private String enterprisename;
    private String logourl;
    private String personcharge;
    private String phone;
    /**
     * type is kept as free text, and no set of allowed values is enforced here.
     */
    private String type;

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public String getEnterprisename() {
        return enterprisename;
    }

    public void setEnterprisename(String enterprisename) {
        this.enterprisename = enterprisename;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getPersoncharge() {
        return personcharge;
    }

    public void setPersoncharge(String personcharge) {
        this.personcharge = personcharge;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
