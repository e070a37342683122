/*
 * Plain holder of fifteen String and int fields plus a boolean selecte flag, each with a getter
 * and setter that store and return values unchanged. The id and count accessors come last, after
 * selecte's.
 */
package com.mivara.app.part_oa.oa_customer_mng.entity;

public class CustomerRegistVo {
    /**
     * count, count2 and noRead are Strings, so any numeric use needs parsing and a null check
     * first. CtmRegistDetailVo holds count2 as an int instead.
     */
    private String count;
    private String id;
    private String count2;
    private String createDate;
    private String customerName;
    private String empName;
    private String laiyuan;
    private String logourl;
    /**
     * longTime and statu are ints and read 0 when never set.
     */
    private int longTime;
    private String noRead;
    private String orgId;
    private String orgName;
    private String sex;
    private int statu;
    private String tel;
    /**
     * selecte starts false and is read through isSelecte, not a get-prefixed getter.
     */
    private boolean selecte;

    public String getCount2() {
        return count2;
    }

    public void setCount2(String count2) {
        this.count2 = count2;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getLaiyuan() {
        return laiyuan;
    }

    public void setLaiyuan(String laiyuan) {
        this.laiyuan = laiyuan;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public int getLongTime() {
        return longTime;
    }

    public void setLongTime(int longTime) {
        this.longTime = longTime;
    }

    public String getNoRead() {
        return noRead;
    }

    public void setNoRead(String noRead) {
        this.noRead = noRead;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getStatu() {
        return statu;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public boolean isSelecte() {
        return selecte;
    }

    public void setSelecte(boolean selecte) {
        this.selecte = selecte;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
