/*
 * Wraps a single string value under one property name, with a plain getter and setter and no
 * checks on the value.
 */
package com.mivara.app.yiqi.entity;

public class RankAllowancePrivate {
    private String rankAllowancePrivate;

    public String getRankAllowancePrivate() {
        return rankAllowancePrivate;
    }

    public void setRankAllowancePrivate(String rankAllowancePrivate) {
        this.rankAllowancePrivate = rankAllowancePrivate;
    }
}
