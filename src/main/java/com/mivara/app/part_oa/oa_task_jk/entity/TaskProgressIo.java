/*
 * Holds three int values: a count, an obtained score and a remaining score.
 */
package com.mivara.app.part_oa.oa_task_jk.entity;

public class TaskProgressIo {
    private int count;
    private int getScore;
    private int restScore;

    /**
     * The only constructor requires all three values, so there is no no-argument form. Nothing
     * checks that the values are non-negative or consistent with each other.
     */
    public TaskProgressIo(int count, int getScore, int restScore) {
        this.count = count;
        this.getScore = getScore;
        this.restScore = restScore;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGetScore() {
        return getScore;
    }

    public void setGetScore(int getScore) {
        this.getScore = getScore;
    }

    public int getRestScore() {
        return restScore;
    }

    public void setRestScore(int restScore) {
        this.restScore = restScore;
    }
}
