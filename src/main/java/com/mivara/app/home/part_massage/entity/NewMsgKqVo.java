/*
 * Holds one row of NewMsgAdapter's group list. That adapter reads groupId, numb, groupName,
 * recordTitle and rawAddTime; remark and typeId are not read there.
 */
package com.mivara.app.home.part_massage.entity;

public class NewMsgKqVo {
    private String groupId;
    /**
     * The unread count. NewMsgAdapter hides its badge when this is 0, which is also the value when
     * it is never set.
     */
    private int numb;
    private String groupName;
    private String recordTitle;
    /**
     * A null or empty value makes NewMsgAdapter show a blank time label.
     */
    private String rawAddTime;
    private String remark;
    private String typeId;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getRawAddTime() {
        return rawAddTime;
    }

    public void setRawAddTime(String rawAddTime) {
        this.rawAddTime = rawAddTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getNumb() {
        return numb;
    }

    public void setNumb(int numb) {
        this.numb = numb;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getRecordTitle() {
        return recordTitle;
    }

    public void setRecordTitle(String recordTitle) {
        this.recordTitle = recordTitle;
    }
}
