/*
 * Pairs a name with either an info string or an int score, chosen by which of two constructors is
 * used.
 */
package com.mivara.app.part_score.score_search.entity;

public class ScoreKindVo {
    private String info;
    private int score;
    private String scoreName;

    /**
     * Leaves score at 0, so a 0 from getScore cannot tell an info-only entry from a real zero
     * score.
     */
    public ScoreKindVo(String scoreName, String info) {
        this.scoreName = scoreName;
        this.info = info;
    }

    /**
     * Leaves info null. Code that reads getInfo on these entries must allow for null.
     */
    public ScoreKindVo(String scoreName, int score) {
        this.scoreName = scoreName;
        this.score = score;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getScoreName() {
        return scoreName;
    }

    public void setScoreName(String scoreName) {
        this.scoreName = scoreName;
    }
}
