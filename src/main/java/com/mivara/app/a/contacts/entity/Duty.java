/*
 * Plain data holder for one duty: its number, name and description plus the enterprise id and
 * department id it belongs to, each a string that stays null until its setter runs.
 */
package com.mivara.app.a.contacts.entity;

public class Duty {
	private String dutiesno;
	private String dutiesname;
	private String dutiesdesc;
	private String enterpriseid;
	private String departid;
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
	public String getDutiesdesc() {
		return dutiesdesc;
	}
	public void setDutiesdesc(String dutiesdesc) {
		this.dutiesdesc = dutiesdesc;
	}
	public String getEnterpriseid() {
		return enterpriseid;
	}
	public void setEnterpriseid(String enterpriseid) {
		this.enterpriseid = enterpriseid;
	}
	public String getDepartid() {
		return departid;
	}
	public void setDepartid(String departid) {
		this.departid = departid;
	}
	

}
