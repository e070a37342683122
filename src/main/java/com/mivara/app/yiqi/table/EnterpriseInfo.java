/*
 * ORMLite table bean for enterprise details, keyed by enterpriseid, so each enterprise id can have
 * at most one row. When Gson reads JSON, createtime goes through YqDateAdapter, while the other
 * date-like values stay raw strings. Every field except page is a column; page lives only in
 * memory. The remaining members are plain getters and setters with no logic.
 */
package com.mivara.app.yiqi.table;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.JsonAdapter;
import com.mivara.app.yiqi.utils.YqDateAdapter;

import java.io.Serializable;
import java.util.Date;

/**
 * 企业信息（登录时保存）
 */
@DatabaseTable
public class EnterpriseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id = true makes enterpriseid the primary key; nothing generates it, so it must be set before
     * the row is stored.
     */
    @DatabaseField(id = true)
    private String enterpriseid;
    /**
     * Full name, short name and account are separate columns; the short name is not derived from
     * the full name anywhere in this class.
     */
    @DatabaseField
    private String enterprisename;
    @DatabaseField
    private String enterprisenameshort;
    @DatabaseField
    private String enterpriseaccount;
    @DatabaseField
    private String employeename;
    @DatabaseField
    private String personcharge;
    /**
     * phone and telephone are two distinct free-text columns; neither is checked or normalised
     * here.
     */
    @DatabaseField
    private String phone;
    @DatabaseField
    private String telephone;
    @DatabaseField
    private String email;
    @DatabaseField
    private String address;
    @DatabaseField
    private String area;
    @DatabaseField
    private String zipcode;
    @DatabaseField
    private String website;
    /**
     * logourl and portraiture hold image references as strings; ImageUtil.getImagePath can turn a
     * relative one into a full address.
     */
    @DatabaseField
    private String logourl;
    @DatabaseField
    private String portraiture;
    @DatabaseField
    @JsonAdapter(YqDateAdapter.class)
    private Date createtime;
    /**
     * foundingtime, accountenddate and endtime are stored as strings, so comparing them as dates
     * requires parsing first.
     */
    @DatabaseField
    private String foundingtime;
    @DatabaseField
    private String accountenddate;
    @DatabaseField
    private String endtime;
    @DatabaseField
    private String type;
    /**
     * usercount and limitcount are strings, so comparing them as text gives string order: "9"
     * sorts after "10". Parse them before any numeric comparison.
     */
    @DatabaseField
    private String usercount;
    @DatabaseField
    private String limitcount;
    /**
     * stars and zhusharename are stored as text exactly as set; the class does not check or
     * convert them.
     */
    @DatabaseField
    private String stars;
    @DatabaseField
    private String zhusharename;
    /**
     * atob, lookTime and stayTimes are primitive int columns, so a missing value is stored and
     * read back as 0, never null.
     */
    @DatabaseField
    private int atob;
    @DatabaseField
    private int lookTime;
    @DatabaseField
    private int stayTimes;
    private String page;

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

    public String getEnterprisenameshort() {
        return enterprisenameshort;
    }

    public void setEnterprisenameshort(String enterprisenameshort) {
        this.enterprisenameshort = enterprisenameshort;
    }

    public String getEnterpriseaccount() {
        return enterpriseaccount;
    }

    public void setEnterpriseaccount(String enterpriseaccount) {
        this.enterpriseaccount = enterpriseaccount;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getPortraiture() {
        return portraiture;
    }

    public void setPortraiture(String portraiture) {
        this.portraiture = portraiture;
    }

    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public String getFoundingtime() {
        return foundingtime;
    }

    public void setFoundingtime(String foundingtime) {
        this.foundingtime = foundingtime;
    }

    public String getAccountenddate() {
        return accountenddate;
    }

    public void setAccountenddate(String accountenddate) {
        this.accountenddate = accountenddate;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsercount() {
        return usercount;
    }

    public void setUsercount(String usercount) {
        this.usercount = usercount;
    }

    public String getLimitcount() {
        return limitcount;
    }

    public void setLimitcount(String limitcount) {
        this.limitcount = limitcount;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getZhusharename() {
        return zhusharename;
    }

    public void setZhusharename(String zhusharename) {
        this.zhusharename = zhusharename;
    }

    public int getAtob() {
        return atob;
    }

    public void setAtob(int atob) {
        this.atob = atob;
    }

    public int getLookTime() {
        return lookTime;
    }

    public void setLookTime(int lookTime) {
        this.lookTime = lookTime;
    }

    public int getStayTimes() {
        return stayTimes;
    }

    public void setStayTimes(int stayTimes) {
        this.stayTimes = stayTimes;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
