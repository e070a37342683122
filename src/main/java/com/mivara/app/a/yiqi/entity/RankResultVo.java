/*
 * Pairs a Page of JfQueryRank entries with a single MyRanking, both set and returned by reference
 * without checks.
 */
package com.mivara.app.a.yiqi.entity;

public class RankResultVo {
    private Page<JfQueryRank> page;
    private MyRanking myrank;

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
