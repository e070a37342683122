/*
 * Request body for the apply-count query; both fragments set only orgId, from the stored
 * employee's enterprise id, so applyType and applyNumber go out as 0.
 */
package com.mivara.app.account_mng.entity;

public class RadipCommit {
    private int applyType;
    private int applyNumber;
    private String orgId;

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
