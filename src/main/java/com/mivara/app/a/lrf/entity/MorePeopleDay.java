/*
 * Request body for an apply submission: the fragments set applyType to 1 for extra people or 2 for
 * extra days, applyNumber to the chosen amount, and orgId to the employee's enterprise id.
 */
package com.mivara.app.a.lrf.entity;

public class MorePeopleDay {

	private  int  applyType;  //  	申请类别 1：加人，2：加天
	private	 int  applyNumber;  //		 申请个数
	private  String  orgId;  //		组织ID
	private  String  tyAnswerIds;
	
	public String getTyAnswerIds() {
		return tyAnswerIds;
	}
	public void setTyAnswerIds(String tyAnswerIds) {
		this.tyAnswerIds = tyAnswerIds;
	}
	public int getApplyType() {
		return applyType;
	}
	public void setApplyType(int applyType) {
		this.applyType = applyType;
	}
	public int getApplyNumber() {
		return applyNumber;
	}
	public void setApplyNumber(int applyNumber) {
		this.applyNumber = applyNumber;
	}
	public String getOrgId() {
		return orgId;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	
	
}
