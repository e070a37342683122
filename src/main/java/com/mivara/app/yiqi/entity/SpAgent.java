/*
 * Bundles an image upload rule, a group list and one apply settings object into one serializable
 * value.
 */
package com.mivara.app.yiqi.entity;

import java.io.Serializable;
import java.util.List;

public class SpAgent implements Serializable {
    /**
     * Only this initial value is set here; the setter accepts any int without a range check.
     */
    private int uploadImgRule = 1;        //默认可上传
    /**
     * Null until set, whereas SpAgentApply's applyTypeList starts as an empty list.
     */
    private List<HelperApply> groupList;
    private SpAgentApply spAgentApply;

    public int getUploadImgRule() {
        return uploadImgRule;
    }

    public void setUploadImgRule(int uploadImgRule) {
        this.uploadImgRule = uploadImgRule;
    }

    public List<HelperApply> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<HelperApply> groupList) {
        this.groupList = groupList;
    }

    public SpAgentApply getSpAgentApply() {
        return spAgentApply;
    }

    public void setSpAgentApply(SpAgentApply spAgentApply) {
        this.spAgentApply = spAgentApply;
    }
}
