/*
 * Plain holder that combines scalar String and int fields with two lists, one of CtmAllotHistoryVo
 * and one of VideoPropertyVo. Every field is read and written through a getter and setter with no
 * checks or copying.
 */
package com.mivara.app.part_oa.oa_customer_mng.entity;

import com.mivara.app.account_mng.entity.VideoPropertyVo;
import java.util.List;

public class CtmRegistDetailVo {
    /**
     * count2 and longTime are ints here, while CustomerRegistVo keeps count2 as a String. An unset
     * int reads 0, so a missing value and a real zero look the same.
     */
    private int count2;
    private String createDate;
    private String customerName;
    private String empId;
    private String laiyuan;
    private int longTime;
    private String orgName;
    /**
     * statu is an int and reads 0 when it was never set.
     */
    private int statu;
    private String tel;
    /**
     * Both lists stay null until their setters run, so callers must check for null before
     * iterating.
     */
    private List<CtmAllotHistoryVo> tyCustomerHistoryList;
    private List<VideoPropertyVo> tyVideoPathTimesList;

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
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

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getLaiyuan() {
        return laiyuan;
    }

    public void setLaiyuan(String laiyuan) {
        this.laiyuan = laiyuan;
    }

    public int getLongTime() {
        return longTime;
    }

    public void setLongTime(int longTime) {
        this.longTime = longTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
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

    public List<CtmAllotHistoryVo> getTyCustomerHistoryList() {
        return tyCustomerHistoryList;
    }

    public void setTyCustomerHistoryList(List<CtmAllotHistoryVo> tyCustomerHistoryList) {
        this.tyCustomerHistoryList = tyCustomerHistoryList;
    }

    public List<VideoPropertyVo> getTyVideoPathTimesList() {
        return tyVideoPathTimesList;
    }

    public void setTyVideoPathTimesList(List<VideoPropertyVo> tyVideoPathTimesList) {
        this.tyVideoPathTimesList = tyVideoPathTimesList;
    }
}
