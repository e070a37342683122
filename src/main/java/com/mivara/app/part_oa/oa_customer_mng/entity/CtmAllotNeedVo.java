/*
 * Holds two int counters, noDistribution and againDistribution, as a plain bean with one getter
 * and one setter each; both are 0 until set.
 */
package com.mivara.app.part_oa.oa_customer_mng.entity;

public class CtmAllotNeedVo {
    private int noDistribution; //未分配
    private int againDistribution; //重新分配

    public int getNoDistribution() {
        return noDistribution;
    }

    public void setNoDistribution(int noDistribution) {
        this.noDistribution = noDistribution;
    }

    public int getAgainDistribution() {
        return againDistribution;
    }

    public void setAgainDistribution(int againDistribution) {
        this.againDistribution = againDistribution;
    }
}
