/*
 * Read-only request detail that adds an id, a description and a list of ApplyGoodsItemVo entries
 * to the fields inherited from ApplyDetailVo.
 */
package com.mivara.app.part_oa.oa_apply.entity;

import java.util.List;

public class AppGoodsDetailVo extends ApplyDetailVo {
    private String id;
    private String describe;
    /**
     * getGoodsList returns this list itself, so a change made through it changes this object; it
     * is null when never filled.
     */
    private List<ApplyGoodsItemVo> goodsList;

    public String getId() {
        return id;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ApplyGoodsItemVo> getGoodsList() {
        return goodsList;
    }
}
