/*
 * Pairs the caller's own ranking with one page of score query rank rows, so one serializable
 * response carries both.
 */
package com.mivara.app.yiqi.entity;

import com.mivara.app.part_score.score_rank.entity.JfQueryRank;

import java.io.Serializable;

public class RankResultVo implements Serializable {
    /**
     * Starts null until setMyrank is called.
     */
    private MyRanking myrank;
    private Page<JfQueryRank> page;

    public Page<JfQueryRank> getPage() {
        return page;
    }

    public void setPage(Page<JfQueryRank> page) {
        this.page = page;
    }

    public MyRanking getMyrank() {
        return myrank;
    }

    public void setMyrank(MyRanking myrank) {
        this.myrank = myrank;
    }
}
