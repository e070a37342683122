package com.mivara.app.a.contacts.entity;

import com.mivara.app.a.yiqi.entity.EmployeeInfo;

/**
 * Pairs an EmployeeInfo with two String flags, isedit and feasible.
 */
public class EmployeeInfoData{


	/**
	 * Package-private, so code in this package can read or replace it without the setter.
	 */
	EmployeeInfo employeeInfo;
	private String isedit;
	private String feasible;
	/**
	 * @return the employeeInfo
	 */
	public EmployeeInfo getEmployeeInfo() {
		return employeeInfo;
	}
	/**
	 * @param employeeInfo the employeeInfo to set
	 */
	public void setEmployeeInfo(EmployeeInfo employeeInfo) {
		this.employeeInfo = employeeInfo;
	}
	/**
	 * @return the isedit
	 */
	public String getIsedit() {
		return isedit;
	}
	/**
	 * @param isedit the isedit to set
	 */
	public void setIsedit(String isedit) {
		this.isedit = isedit;
	}
	/**
	 * @return the feasible
	 */
	public String getFeasible() {
		return feasible;
	}
	/**
	 * @param feasible the feasible to set
	 */
	public void setFeasible(String feasible) {
		this.feasible = feasible;
	}

}
