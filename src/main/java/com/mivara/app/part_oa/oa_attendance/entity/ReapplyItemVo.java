/*
 * Holds one application row as twelve private String fields: id, employee name, create time, patch
 * employee, remark, period, opta, optb, a status, an image, a card time and realcheck. Each field
 * starts null, and its getter and setter read or replace it with no parsing or validation.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class ReapplyItemVo {
	/**
	 * The times and the status arrive as text, so any date comparison or status test must parse or
	 * match these strings in the caller.
	 */
	private String id,empname, create_time,patch_emp,patch_remark,patch_period,opta,optb,patchstatus,patchcardimg,patchcardtime,realcheck;

	/**
	 * The getter returns null until setPatchcardtime is called.
	 */
	public String getPatchcardtime() {
		return patchcardtime;
	}

	public void setPatchcardtime(String patchcardtime) {
		this.patchcardtime = patchcardtime;
	}

	public String getRealcheck() {
		return realcheck;
	}

	public void setRealcheck(String realcheck) {
		this.realcheck = realcheck;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getEmpname() {
		return empname;
	}

	public void setEmpname(String empname) {
		this.empname = empname;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getPatch_emp() {
		return patch_emp;
	}

	public void setPatch_emp(String patch_emp) {
		this.patch_emp = patch_emp;
	}

	public String getPatch_remark() {
		return patch_remark;
	}

	public void setPatch_remark(String patch_remark) {
		this.patch_remark = patch_remark;
	}

	public String getPatch_period() {
		return patch_period;
	}

	public void setPatch_period(String patch_period) {
		this.patch_period = patch_period;
	}

	public String getOpta() {
		return opta;
	}

	public void setOpta(String opta) {
		this.opta = opta;
	}

	public String getOptb() {
		return optb;
	}

	public void setOptb(String optb) {
		this.optb = optb;
	}

	public String getPatchstatus() {
		return patchstatus;
	}

	/**
	 * Any string is accepted as the status, so callers must handle values they do not recognise.
	 */
	public void setPatchstatus(String patchstatus) {
		this.patchstatus = patchstatus;
	}

	/**
	 * The image field stores whatever string is given; no format or existence check is made here.
	 */
	public String getPatchcardimg() {
		return patchcardimg;
	}

	public void setPatchcardimg(String patchcardimg) {
		this.patchcardimg = patchcardimg;
	}

}
