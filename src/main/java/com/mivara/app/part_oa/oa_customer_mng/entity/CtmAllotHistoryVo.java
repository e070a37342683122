/*
 * Plain holder of five String fields (createDate, empGrow, empName, empUrl, remark), each stored
 * and returned as given with no parsing or checks. CtmRegistDetailVo carries a list of these in
 * tyCustomerHistoryList.
 */
package com.mivara.app.part_oa.oa_customer_mng.entity;

public class CtmAllotHistoryVo {
    private String createDate;
    private String empGrow;
    private String empName;
    private String empUrl;
    private String remark;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEmpGrow() {
        return empGrow;
    }

    public void setEmpGrow(String empGrow) {
        this.empGrow = empGrow;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getEmpUrl() {
        return empUrl;
    }

    public void setEmpUrl(String empUrl) {
        this.empUrl = empUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
