/*
 * Serializable data holder for class, order, payment, enterprise, employee and time values, all
 * kept as Strings except the ints stayTimes and lookTime. Every accessor only reads or writes its
 * own field, with no parsing or validation, and toString prints a fixed subset of the fields.
 */
package com.mivara.app.account_mng.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the computed
 * stream id and older serialized copies no longer read back.
 */
public class DakeClass implements Serializable {

    /**
     * money is the only field with a default: it reads "0" until set, while the other String
     * fields start null and the ints start at 0.
     */
    private String money ="0";

    /**
     * These eight order and class fields have accessors but are left out of toString, so they
     * never appear in its output.
     */
    private String class_time;
    private String address;
    private String class_names;
    private String order_name;
    private String order_id;
    private String order_mon;
    private String payTime;
    private String orderStatus;

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_mon() {
        return order_mon;
    }

    public void setOrder_mon(String order_mon) {
        this.order_mon = order_mon;
    }

    public String getClass_time() {
        return class_time;
    }

    public void setClass_time(String class_time) {
        this.class_time = class_time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClass_names() {
        return class_names;
    }

    public void setClass_names(String class_names) {
        this.class_names = class_names;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    /**
     * accountname is likewise missing from toString, while account is included.
     */
    private String accountname;
    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    private String page;

    /**
     * Plain ints, so they are never null and read 0 when unset; the setters take any value,
     * negatives included.
     */
    public int getStayTimes() {
        return stayTimes;
    }

    public void setStayTimes(int stayTimes) {
        this.stayTimes = stayTimes;
    }

    private int stayTimes;

    public int getLookTime() {
        return lookTime;
    }

    public void setLookTime(int lookTime) {
        this.lookTime = lookTime;
    }

    private int lookTime;


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    /**
     * Stored as free strings; nothing checks their format or that starttime comes before endtime.
     */
    private String starttime;
    private String endtime;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    private String account;

    public String getDakeid() {
        return dakeid;
    }

    public void setDakeid(String dakeid) {
        this.dakeid = dakeid;
    }

    private String dakeid;

    public String getEnterprisename() {
        return enterprisename;
    }

    public void setEnterprisename(String enterprisename) {
        this.enterprisename = enterprisename;
    }

    private String enterprisename;

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    private String employeename;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String phone;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * count is a String, not a number, so callers must parse it themselves.
     */
    private String count;

    public String getDakenames() {
        return dakenames;
    }

    public void setDakenames(String dakenames) {
        this.dakenames = dakenames;
    }

    private String dakenames;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    private String createtime;

    /**
     * Prints fourteen fields in a fixed order with String values single-quoted; on a fresh
     * instance an unset String shows as 'null' and money as '0', giving dakeid='null', ...,
     * stayTimes=0, lookTime=0, money='0'.
     */
    @Override
    public String toString() {
        return "DakeClass{" +
                "dakeid='" + dakeid + '\'' +
                ", enterprisename='" + enterprisename + '\'' +
                ", employeename='" + employeename + '\'' +
                ", phone='" + phone + '\'' +
                ", count='" + count + '\'' +
                ", dakenames='" + dakenames + '\'' +
                ", createtime='" + createtime + '\'' +
                ", account='" + account + '\'' +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", page='" + page + '\'' +
                ", stayTimes=" + stayTimes +
                ", lookTime=" + lookTime +
                ", money='" + money + '\'' +
                '}';
    }
}
