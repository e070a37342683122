/*
 * Carries a zjineStr string, two int totals and a list of GdScoreType entries.
 * GdPersonalDetailImpl.requestDetail hands one to its listener when the server reports status 0.
 */
package com.mivara.app.part_score.score_static.modle;

import java.util.List;

public class GdPersonalVo {

    private String zjineStr;

    /**
     * Both ints default to 0 when unset. Neither is computed from list here, and each setter
     * stores its value as given.
     */
    private int count;
    private int zscore;
    private List<GdScoreType> list;

    public String getZjineStr() {
        return zjineStr;
    }

    public void setZjineStr(String zjineStr) {
        this.zjineStr = zjineStr;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getZscore() {
        return zscore;
    }

    public void setZscore(int zscore) {
        this.zscore = zscore;
    }

    public List<GdScoreType> getList() {
        return list;
    }

    public void setList(List<GdScoreType> list) {
        this.list = list;
    }
}
