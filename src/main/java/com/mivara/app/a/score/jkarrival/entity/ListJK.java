/*
 * Carries one record of the list held by GetListJK as a plain bean. It has String fields for
 * employee, duty, department, auditor, target power and image data, plus four int fields, and each
 * field has a matching getter and setter. No method validates, converts or links fields, so values
 * come back exactly as stored. An unset String reads as null and an unset int reads as 0.
 */
package com.mivara.app.a.score.jkarrival.entity;

public class ListJK {
	/**
	 * All identifiers and dates here are kept as Strings, including creatdate, so this class does
	 * no parsing or format check on them.
	 */
	private String jobnumber;
	private String dutiesno;
	private String dutiesname;
	private String departmentid;
	private String departmentname;
	private String creatdate;
	private String hidname;
	private String enterpriseid;

	private String imagePath;
	private String targetPowerType;
	
	private String auditor;
	private String auditorid;
	private String employeeid;
	private String employeename;
	
	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * Field order has no effect: sex and the target power fields are declared below their
	 * accessors but behave like the other fields.
	 */
	private String sex;
	
	public String getTargetpowerid() {
		return targetpowerid;
	}

	public void setTargetpowerid(String targetpowerid) {
		this.targetpowerid = targetpowerid;
	}

	public String getTargetpowername() {
		return targetpowername;
	}

	public void setTargetpowername(String targetpowername) {
		this.targetpowername = targetpowername;
	}

	private String targetpowerid;
	
	private String targetpowername;
	
	public String getEmployeename() {
		return employeename;
	}

	public void setEmployeename(String employeename) {
		this.employeename = employeename;
	}

	public String getEmployeeid() {
		return employeeid;
	}

	public void setEmployeeid(String employeeid) {
		this.employeeid = employeeid;
	}
	
	public String getAuditor() {
		return auditor;
	}

	public void setAuditor(String auditor) {
		this.auditor = auditor;
	}

	public String getAuditorid() {
		return auditorid;
	}

	public void setAuditorid(String auditorid) {
		this.auditorid = auditorid;
	}

	/**
	 * These four are primitive ints, so a record that never had them set reports 0 rather than
	 * null, and a reader can't tell an unset value from a real zero.
	 */
	private int kfmaxa;
	private int kfmaxb;
	private int jfmaxa;
	private int jfmaxb;
	
	public int getKfmaxa() {
		return kfmaxa;
	}

	public void setKfmaxa(int kfmaxa) {
		this.kfmaxa = kfmaxa;
	}

	public int getKfmaxb() {
		return kfmaxb;
	}

	public void setKfmaxb(int kfmaxb) {
		this.kfmaxb = kfmaxb;
	}

	public int getJfmaxa() {
		return jfmaxa;
	}

	public void setJfmaxa(int jfmaxa) {
		this.jfmaxa = jfmaxa;
	}

	public int getJfmaxb() {
		return jfmaxb;
	}

	public void setJfmaxb(int jfmaxb) {
		this.jfmaxb = jfmaxb;
	}

	public String getPowerremark() {
		return powerremark;
	}

	public void setPowerremark(String powerremark) {
		this.powerremark = powerremark;
	}

	private String powerremark;
	
	public String getJobnumber() {
		return jobnumber;
	}

	public void setJobnumber(String jobnumber) {
		this.jobnumber = jobnumber;
	}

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

	public String getDepartmentid() {
		return departmentid;
	}

	public void setDepartmentid(String departmentid) {
		this.departmentid = departmentid;
	}

	public String getDepartmentname() {
		return departmentname;
	}

	public void setDepartmentname(String departmentname) {
		this.departmentname = departmentname;
	}

	public String getCreatdate() {
		return creatdate;
	}

	public void setCreatdate(String creatdate) {
		this.creatdate = creatdate;
	}

	public String getHidname() {
		return hidname;
	}

	public void setHidname(String hidname) {
		this.hidname = hidname;
	}

	public String getEnterpriseid() {
		return enterpriseid;
	}

	public void setEnterpriseid(String enterpriseid) {
		this.enterpriseid = enterpriseid;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	/**
	 * These accessors use camel case (targetPowerType), while targetpowerid and targetpowername
	 * are all lower case after get/set, so the bean property names differ in style across these
	 * fields.
	 */
	public String getTargetPowerType() {
		return targetPowerType;
	}

	public void setTargetPowerType(String targetPowerType) {
		this.targetPowerType = targetPowerType;
	}
}
