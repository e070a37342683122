/*
 * Holds a count and a list of GdScoreType entries. GdAddTypeImpl.requestAddGdType delivers one to
 * its listener when the server status is 0.
 */
package com.mivara.app.part_score.score_static.modle;

import java.util.List;

public class GdAddVo {

    /**
     * count is stored exactly as it is set. Nothing here keeps it equal to the size of scoreList.
     */
    private int count;
    private List<GdScoreType> scoreList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<GdScoreType> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<GdScoreType> scoreList) {
        this.scoreList = scoreList;
    }
}
