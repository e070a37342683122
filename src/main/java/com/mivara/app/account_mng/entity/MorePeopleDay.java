/*
 * Request body for submitting an application: MorePeopleFragment sends applyType 1 and
 * MoreTimeFragment applyType 2, each with its selected applyNumber and the employee's enterprise
 * id as orgId.
 */
package com.mivara.app.account_mng.entity;

public class MorePeopleDay {
    public String getTyAnswerIds() {
        return tyAnswerIds;
    }

    public void setTyAnswerIds(String tyAnswerIds) {
        this.tyAnswerIds = tyAnswerIds;
    }

    /**
     * Unlike RadipCommit, this type also carries tyAnswerIds as a single String.
     */
    private String tyAnswerIds;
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
