/*
 * Plain holder of seven String fields and an int statu, each behind a getter and setter that store
 * and return values as given.
 */
package com.mivara.app.part_oa.oa_customer_mng.entity;

public class ReceiverPowerVo {
    /**
     * customerNum is a String, so any count taken from it needs parsing and a null check.
     */
    private String customerNum;
    private String empId;
    private String employeeName;
    private String groupName;
    private String id;
    private String imagePath;
    private String sex;
    /**
     * statu is an int and reads 0 when never set, so an absent value and 0 cannot be told apart
     * here.
     */
    private int statu;

    public String getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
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
}
