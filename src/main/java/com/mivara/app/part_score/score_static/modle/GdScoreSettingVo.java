/*
 * Pairs a count and a weipeizhi int with a list of GdScoreSet entries. It is the payload type of
 * the settings query declared in IGdSettingModle.
 */
package com.mivara.app.part_score.score_static.modle;

import java.util.List;

public class GdScoreSettingVo {

    /**
     * Both ints start at 0 and are stored as given. Nothing here relates them to the size of
     * scoreList.
     */
    private int count;
    private int weipeizhi;
    private List<GdScoreSet> scoreList;

    public int getWeipeizhi() {
        return weipeizhi;
    }

    public void setWeipeizhi(int weipeizhi) {
        this.weipeizhi = weipeizhi;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<GdScoreSet> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<GdScoreSet> scoreList) {
        this.scoreList = scoreList;
    }
}
