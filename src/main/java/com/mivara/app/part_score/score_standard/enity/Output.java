/*
 * Holds three settings behind plain getters and setters; reward and switch_tag are ints defaulting
 * to 0, while disable is a String that stays null until set.
 */
package com.mivara.app.part_score.score_standard.enity;

public class Output {

    /**
     * reward : 0
     * disable : 2
     * switch_tag : 1
     */

    private int reward;
    private String disable;
    private int switch_tag;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getDisable() {
        return disable;
    }

    public void setDisable(String disable) {
        this.disable = disable;
    }

    public int getSwitch_tag() {
        return switch_tag;
    }

    public void setSwitch_tag(int switch_tag) {
        this.switch_tag = switch_tag;
    }
}
