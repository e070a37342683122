/*
 * Holds one ranking row as four Strings with getters and setters; nothing is parsed or checked,
 * and each field stays null until set.
 */
package com.mivara.app.home.part_massage.entity;

public class MsgLogRankVo {
    /**
     * Kept as text, so sorting rows by it as strings puts "10" before "2".
     */
    private String rank;
    private String score;
    private String times;
    private String username;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
