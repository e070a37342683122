package com.mivara.app.a.contacts.entity;

/**
 * Holds a single contact type string, null until set.
 */
public class Contacts {
	private String contactType;
	
	public String getContactType() {
		return contactType;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
	}
	

}
