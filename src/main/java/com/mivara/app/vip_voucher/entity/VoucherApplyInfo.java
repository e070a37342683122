/*
 * Holds three strings, account, empName and orgName, with plain getters and setters; nothing is
 * validated, so each may be null or empty until a caller sets it.
 */
package com.mivara.app.vip_voucher.entity;

public class VoucherApplyInfo {
    private String account;
    private String empName;
    private String orgName;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
