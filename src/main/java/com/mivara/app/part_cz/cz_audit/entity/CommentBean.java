/*
 * Serializable holder for one comment entry: who wrote it, a numeric comment type with its display
 * text, the remark body and the time it was added, kept as an unparsed string.
 */
package com.mivara.app.part_cz.cz_audit.entity;

import java.io.Serializable;

public class CommentBean implements Serializable {
    /**
     * Java serialization of a CommentBean also writes this object, so EmployeeBean must be
     * serializable whenever this field is non-null.
     */
    private EmployeeBean employee;
    private int commentType;
    private String commentTypeCn;
    private String remark;
    private String rawAddTime;

    public EmployeeBean getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeBean employee) {
        this.employee = employee;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public String getCommentTypeCn() {
        return commentTypeCn;
    }

    public void setCommentTypeCn(String commentTypeCn) {
        this.commentTypeCn = commentTypeCn;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRawAddTime() {
        return rawAddTime;
    }

    public void setRawAddTime(String rawAddTime) {
        this.rawAddTime = rawAddTime;
    }
}
