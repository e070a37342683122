/*
 * Bundles a group id and the isManger value as two Strings for one request. Both are null until
 * set, and neither is checked.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class KqChangeParams {
    private String groupId;
    private String isManger;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getIsManger() {
        return isManger;
    }

    public void setIsManger(String isManger) {
        this.isManger = isManger;
    }
}
