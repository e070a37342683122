/*
 * Serializable holder for one grade of a scoring item; the chosen count is text while the point
 * value is an int, so arithmetic on the count needs parsing first.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import java.io.Serializable;

/**
 * 评分项的一个等级（名称、选择人数、分值）
 */
public class AverageScoreSonVo implements Serializable {
    private String name;
    private String scoredNumber;//选择该等级的人数
    private int scored;//分值

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScoredNumber() {
        return scoredNumber;
    }

    public void setScoredNumber(String scoredNumber) {
        this.scoredNumber = scoredNumber;
    }

    public int getScored() {
        return scored;
    }

    public void setScored(int scored) {
        this.scored = scored;
    }
}
