/*
 * Plain holder for two id strings and two matching display strings, each read and written through
 * getters and setters that store and return the value unchanged, with no null or format checks.
 */
package com.mivara.app.part_score.score_standard.enity;

public class AwardAuditPeopleRead {

    /**
     * 复核人
     */
    private String checkIds;

    /**
     * Set separately from checkIds, so nothing keeps the two in step.
     */
    private String checkNames;

    /**
     * 出纳
     */
    private String operatIds;

    /**
     * 出纳
     */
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
