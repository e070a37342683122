/*
 * Request body for the apply-count query; the fragments set only orgId, so applyType and
 * applyNumber stay at their int default of 0.
 */
package com.mivara.app.a.lrf.entity;

public class RadipCommit {
	
	private int 	 applyType;  //  	申请类别 1：加人，2：加天
	private	 int  applyNumber;  //		 申请个数
	private  String  orgId;
	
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
