/*
 * Holds a count and a GdScoreType list. GdScoreStandardImpl.requstTypeList passes one to its
 * listener on status 0.
 */
package com.mivara.app.part_score.score_static.modle;

import java.util.List;

public class GdScoreStandardVo {

    /**
     * count is a boxed Integer, so it stays null until it is set, unlike the int count in GdAddVo.
     * Unboxing it while it is unset throws NullPointerException.
     */
    private Integer count;
    private List<GdScoreType> scoreList;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<GdScoreType> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<GdScoreType> scoreList) {
        this.scoreList = scoreList;
    }
}
