/*
 * Holds four string values, each with a getter and a setter and no validation, so a setter stores
 * whatever it is given, null included, and the getter returns it unchanged.
 */
package com.mivara.app.a.score.jkstandard.entity;

/**
 * 审批人
 */
public class AwardAuditPeopleRead {

    /**
     * Kept as one String; nothing in this class splits or parses it.
     */
    private String checkIds;

    private String checkNames;

    private String operatIds;

    private String operats;

    public String getCheckIds() {
        return checkIds;
    }

    public void setCheckIds(String checkIds) {
        this.checkIds = checkIds;
    }

    public String getOperatIds() {
        return operatIds;
    }

    public void setOperatIds(String operatIds) {
        this.operatIds = operatIds;
    }

    public String getOperats() {
        return operats;
    }

    public void setOperats(String operats) {
        this.operats = operats;
    }

    public String getCheckNames() {
        return checkNames;
    }

    public void setCheckNames(String checkNames) {
        this.checkNames = checkNames;
    }
}
