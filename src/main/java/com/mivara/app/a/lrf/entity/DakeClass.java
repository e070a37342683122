/*
 * Holds one clock-in record as plain mutable state. Every field is private and reached only
 * through its getter and setter, with no checks or conversion. Nearly all values are kept as
 * strings, including counts, times, page and money, so callers do any parsing themselves. Because
 * it implements Serializable, a whole instance can be written out, for example as a Bundle or
 * Intent extra. toString prints a fixed subset of the fields.
 */
package com.mivara.app.a.lrf.entity;

import java.io.Serializable;

/**
 * 
 * 打卡实体类
 * 
 *
 */
public class DakeClass implements Serializable{

	
	/**
	 * The record's identifier, kept as text; nothing here checks that it is set or unique.
	 */
	private String       dakeid          ;
	private String       enterprisename  ;
	private String       employeename    ;
	private String       phone           ;
	/**
	 * count is a String rather than a number, so whoever reads a value such as "12" must parse it.
	 */
	private String       count           ;
	private String       dakenames       ;
	/**
	 * createtime, starttime and endtime are stored exactly as given; no date format and no
	 * start-before-end order is enforced.
	 */
	private String       createtime      ;
	private String       account         ;
	private String starttime;
	private String endtime;

	private String page;//页数
	/**
	 * stayTimes and lookTime are primitive ints, so an unset value reads as 0 rather than null.
	 */
	private int stayTimes;
	private int lookTime;
	/**
	 * money starts as "0", so a record whose money was never set returns and prints "0" instead of
	 * null; setMoney can still replace it with null.
	 */
	private String money = "0";
	private String orderStatus;//支付状态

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

	/**
	 * Declared below its accessors; field position has no effect in Java, so the getter and setter
	 * above already use this field.
	 */
	private String payTime;//支付日期

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	private String order_id;

	public String getOrder_mon() {
		return order_mon;
	}

	public void setOrder_mon(String order_mon) {
		this.order_mon = order_mon;
	}

	private String order_mon;

	public String getClass_time() {
		return class_time;
	}

	public void setClass_time(String class_time) {
		this.class_time = class_time;
	}

	private String class_time;


	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	private String address;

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

	private String class_names;

	private String order_name;

	public String getAccountname() {
		return accountname;
	}

	public void setAccountname(String accountname) {
		this.accountname = accountname;
	}

	private String accountname;

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public int getStayTimes() {
		return stayTimes;
	}

	public void setStayTimes(int stayTimes) {
		this.stayTimes = stayTimes;
	}

	public int getLookTime() {
		return lookTime;
	}

	public void setLookTime(int lookTime) {
		this.lookTime = lookTime;
	}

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

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getDakeid() {
		return dakeid;
	}

	public void setDakeid(String dakeid) {
		this.dakeid = dakeid;
	}

	public String getEnterprisename() {
		return enterprisename;
	}

	public void setEnterprisename(String enterprisename) {
		this.enterprisename = enterprisename;
	}

	public String getEmployeename() {
		return employeename;
	}

	public void setEmployeename(String employeename) {
		this.employeename = employeename;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getDakenames() {
		return dakenames;
	}

	public void setDakenames(String dakenames) {
		this.dakenames = dakenames;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	/**
	 * Prints only dakeid through money; orderStatus, payTime, the order_ and class_ fields,
	 * address and accountname never appear. Null strings print as null inside quotes, and the two
	 * ints are printed unquoted.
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
