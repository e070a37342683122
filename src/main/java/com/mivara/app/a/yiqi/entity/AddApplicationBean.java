/*
 * Holds two strings and a checked flag for one entry, with plain getters and setters; the strings
 * start null and the flag false until set.
 */
package com.mivara.app.a.yiqi.entity;

public class AddApplicationBean {
	private String application;
	private String applicationname;
	private boolean ischecked;
	public String getApplication() {
		return application;
	}
	public void setApplication(String application) {
		this.application = application;
	}
	public String getApplicationname() {
		return applicationname;
	}
	public void setApplicationname(String applicationname) {
		this.applicationname = applicationname;
	}
	public boolean ischecked() {
		return ischecked;
	}
	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}
	
	

}
