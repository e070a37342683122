/*
 * Carries two lists of EmployeeInfo. The setters store the given list itself and the getters
 * return that same object, so any holder's edits are shared.
 */
package com.mivara.app.a.yiqi.entity;

import java.util.List;

/**
 * 协助人选择
 */
public class ArrangerListVo {
	
	/**
	 * Both lists are null until they are set.
	 */
	private List<EmployeeInfo> checkedidlist;
	private List<EmployeeInfo> operatidlist;
	
	public List<EmployeeInfo> getCheckedidlist() {
		return checkedidlist;
	}
	public void setCheckedidlist(List<EmployeeInfo> checkedidlist) {
		this.checkedidlist = checkedidlist;
	}
	public List<EmployeeInfo> getOperatidlist() {
		return operatidlist;
	}
	public void setOperatidlist(List<EmployeeInfo> operatidlist) {
		this.operatidlist = operatidlist;
	}

}
