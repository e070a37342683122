/*
 * Holds one node of a department tree: a duty number and name, the department id and name, a
 * state, the responsible person's id and name, a role id and name and a minRing string, each with
 * a plain getter and setter and none checked on set.
 */
package com.mivara.app.a.contacts.entity;

import java.util.List;

public class Childrendepartments {
	private String dutiesno;
	private String dutiesname;
	private String departmentid;
	private String departmentname;
	/**
	 * Every field starts null and stays null until its setter runs; passing null to a setter
	 * simply clears the value.
	 */
	private State state;
	private String responsiblepersonid;
	private String responsiblepersonname;
	private String minRing;
	private String roleId;
	private String roleName;
	/**
	 * Child nodes of this same type, so one instance can carry a whole subtree; the getter hands
	 * back the very list the setter stored, not a copy.
	 */
	private List<Childrendepartments> childrendepartments;
	public List<Childrendepartments> getChildrendepartments() {
		return childrendepartments;
	}
	public void setChildrendepartments(
			List<Childrendepartments> childrendepartments) {
		this.childrendepartments = childrendepartments;
	}
	public String getRoleId() {
		return roleId;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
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
	public String getResponsiblepersonid() {
		return responsiblepersonid;
	}
	public void setResponsiblepersonid(String responsiblepersonid) {
		this.responsiblepersonid = responsiblepersonid;
	}
	public String getResponsiblepersonname() {
		return responsiblepersonname;
	}
	public void setResponsiblepersonname(String responsiblepersonname) {
		this.responsiblepersonname = responsiblepersonname;
	}
	public String getMinRing() {
		return minRing;
	}
	public void setMinRing(String minRing) {
		this.minRing = minRing;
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
	public State getState() {
		return state;
	}
	public void setState(State state) {
		this.state = state;
	}
	
	
	
}
