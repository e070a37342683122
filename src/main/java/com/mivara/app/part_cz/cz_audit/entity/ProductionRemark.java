/*
 * Holds two separate lists of ProductionValue entries with no logic. Both start null, and the
 * getters hand back the stored lists themselves.
 */
package com.mivara.app.part_cz.cz_audit.entity;

import java.util.List;

public class ProductionRemark {
    /*
    * 备注列表
    * */
    private List<ProductionValue> wxlist;
    private List<ProductionValue> bwlist;

    public List<ProductionValue> getBwlist() {
        return bwlist;
    }

    public void setBwlist(List<ProductionValue> bwlist) {
        this.bwlist = bwlist;
    }

    public List<ProductionValue> getWxlist() {
        return wxlist;
    }

    public void setWxlist(List<ProductionValue> wxlist) {
        this.wxlist = wxlist;
    }
}
