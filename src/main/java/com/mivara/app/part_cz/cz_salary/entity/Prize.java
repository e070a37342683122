/*
 * Holds three int settings, switchTag, scaleRewardB and maxRewardB, with plain getters and
 * setters.
 */
package com.mivara.app.part_cz.cz_salary.entity;

/**
 * 绩效Modle
 */

public class Prize {

    /**
     * scaleRewardB : 奖励比例
     * maxRewardB : 最大奖励
     */

    private int switchTag;
    /**
     * Primitive ints, so unset values read as 0, never null. OaSalarySon holds its switchTag as a
     * String instead.
     */
    private int scaleRewardB;
    private int maxRewardB;

    public int getSwitchTag() {
        return switchTag;
    }

    public void setSwitchTag(int switchTag) {
        this.switchTag = switchTag;
    }

    public int getMaxRewardB() {
        return maxRewardB;
    }

    public void setMaxRewardB(int maxRewardB) {
        this.maxRewardB = maxRewardB;
    }

    public int getScaleRewardB() {
        return scaleRewardB;
    }

    public void setScaleRewardB(int scaleRewardB) {
        this.scaleRewardB = scaleRewardB;
    }
}
