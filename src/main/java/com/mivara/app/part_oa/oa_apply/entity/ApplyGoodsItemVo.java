/*
 * One goods entry, with a name, goodsNumb and a type, all text with getters and setters; both
 * AppGoodsDetailVo and GoodsCommitVo hold lists of it.
 */
package com.mivara.app.part_oa.oa_apply.entity;

public class ApplyGoodsItemVo {
    private String goodsName;
    /**
     * goodsNumb is kept as text, so nothing here checks that it is numeric or positive.
     */
    private String goodsNumb;
    private String type;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNumb() {
        return goodsNumb;
    }

    public void setGoodsNumb(String goodsNumb) {
        this.goodsNumb = goodsNumb;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
