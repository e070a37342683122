/*
 * Holds two int settings, both 0 until set, behind plain getters and setters; JkTyJlSettingDetail
 * nests one as its integral part.
 */
package com.mivara.app.part_score.score_standard.enity;

public class Integral {

    /**
     * reward_b : 20
     * switch_tag : 0
     */

    private int reward_b;
    private int switch_tag;

    public int getReward_b() {
        return reward_b;
    }

    public void setReward_b(int reward_b) {
        this.reward_b = reward_b;
    }

    public int getSwitch_tag() {
        return switch_tag;
    }

    public void setSwitch_tag(int switch_tag) {
        this.switch_tag = switch_tag;
    }
}
