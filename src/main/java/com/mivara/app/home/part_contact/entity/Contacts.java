package com.mivara.app.home.part_contact.entity;

/**
 * Holds the contact type and the employee ids to filter by, each null until set.
 */
public class Contacts {
	private String contactType;
	private String employeeid;
	
	public String getContactType() {
		return contactType;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
	}

	public String getEmployeeid() {
		return employeeid;
	}

	public void setEmployeeid(String employeeid) {
		this.employeeid = employeeid;
	}
	

}
