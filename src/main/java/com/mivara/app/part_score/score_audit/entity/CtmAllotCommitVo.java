/*
 * Carries two strings, an id and an orgId, as a plain mutable value with getters and setters and
 * no checks.
 */
package com.mivara.app.part_score.score_audit.entity;

public class CtmAllotCommitVo {
    private String id;
    private String orgId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}
