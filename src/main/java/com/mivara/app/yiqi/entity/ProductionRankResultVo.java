/*
 * Pairs the caller's own ranking with one page of production ranking rows, so a single
 * serializable response carries both.
 */
package com.mivara.app.yiqi.entity;

import com.mivara.app.part_cz.cz_audit.entity.ProductionRank;

import java.io.Serializable;

public class ProductionRankResultVo implements Serializable {
    /**
     * Starts null; a caller that sets only the page returns a response with no own ranking.
     */
    private MyRanking myrank;
    private Page<ProductionRank> page;

    public Page<ProductionRank> getPage() {
        return page;
    }

    public void setPage(Page<ProductionRank> page) {
        this.page = page;
    }

    public MyRanking getMyrank() {
        return myrank;
    }

    public void setMyrank(MyRanking myrank) {
        this.myrank = myrank;
    }
}
