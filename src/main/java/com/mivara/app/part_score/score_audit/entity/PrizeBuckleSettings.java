/*
 * Holds prize and deduction limit settings tied to an organization id: an on/off switch, A and B
 * reward and deduct caps, overall totals, a list of employee ids and edit metadata. Every field is
 * bare, with a getter and setter and no checks.
 */
package com.mivara.app.part_score.score_audit.entity;

import java.util.ArrayList;

public class PrizeBuckleSettings {
    private String rawAddTime;// 创建时间
    private ArrayList<String> empIdList;// 人员列表
    private String id;
    private String orgId;
    private int switchTag;// 总开关 0:关闭 1:开启
    private int maxRewardB;// B奖励积分上限
    private int maxDeductB;// B扣减积分上限
    private int maxRewardA;// A奖励积分上限
    private int maxDeductA;// A扣减积分上限
    private int maxRewardTotal;// 积分总上限
    private int maxDeductTotal;// 扣减积分总上限
    private String createEmpName;// 创建人
    private String editEmpName;// 编辑人
    private String rawUpdateTime;

    public String getRawAddTime() {
        return rawAddTime;
    }

    public void setRawAddTime(String rawAddTime) {
        this.rawAddTime = rawAddTime;
    }

    /**
     * Returns the stored list itself, null if it was never set, and edits made through it change
     * this object.
     */
    public ArrayList<String> getEmpIdList() {
        return empIdList;
    }

    public void setEmpIdList(ArrayList<String> empIdList) {
        this.empIdList = empIdList;
    }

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

    /**
     * An int field defaults to 0, so an instance whose switch was never set reads as off;
     * setSwitchTag accepts any int, not only 0 and 1.
     */
    public int getSwitchTag() {
        return switchTag;
    }

    public void setSwitchTag(int switchTag) {
        this.switchTag = switchTag;
    }

    /**
     * Unset limits also read as 0, the same as an explicit zero cap. No method here relates the A
     * and B caps to the totals, so keeping them consistent is left to callers.
     */
    public int getMaxRewardB() {
        return maxRewardB;
    }

    public void setMaxRewardB(int maxRewardB) {
        this.maxRewardB = maxRewardB;
    }

    public int getMaxDeductB() {
        return maxDeductB;
    }

    public void setMaxDeductB(int maxDeductB) {
        this.maxDeductB = maxDeductB;
    }

    public int getMaxRewardA() {
        return maxRewardA;
    }

    public void setMaxRewardA(int maxRewardA) {
        this.maxRewardA = maxRewardA;
    }

    public int getMaxDeductA() {
        return maxDeductA;
    }

    public void setMaxDeductA(int maxDeductA) {
        this.maxDeductA = maxDeductA;
    }

    public int getMaxRewardTotal() {
        return maxRewardTotal;
    }

    public void setMaxRewardTotal(int maxRewardTotal) {
        this.maxRewardTotal = maxRewardTotal;
    }

    public int getMaxDeductTotal() {
        return maxDeductTotal;
    }

    public void setMaxDeductTotal(int maxDeductTotal) {
        this.maxDeductTotal = maxDeductTotal;
    }

    public String getCreateEmpName() {
        return createEmpName;
    }

    public void setCreateEmpName(String createEmpName) {
        this.createEmpName = createEmpName;
    }

    public String getEditEmpName() {
        return editEmpName;
    }

    public void setEditEmpName(String editEmpName) {
        this.editEmpName = editEmpName;
    }

    public String getRawUpdateTime() {
        return rawUpdateTime;
    }

    public void setRawUpdateTime(String rawUpdateTime) {
        this.rawUpdateTime = rawUpdateTime;
    }
}
