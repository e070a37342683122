/*
 * Mutable form for a goods request, with a setter for every field: ids, a description, an image,
 * check and copier text, the modifying employee's id and the list of ApplyGoodsItemVo entries.
 */
package com.mivara.app.part_oa.oa_apply.entity;

import java.util.List;

public class GoodsCommitVo {
    /**
     * id and applyid are two separate values; this class does not relate or check them.
     */
    private String id;
    private String applyid;
    private String describe;
    private String image;
    /**
     * check and copier are each one String, while ApplyDetailVo keeps the matching people as
     * EmpInfoHolder lists, so any several entries must fit into this single text.
     */
    private String check;
    private String copier;
    private String modifiedEmpId;
    private List<ApplyGoodsItemVo> goodsList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyid() {
        return applyid;
    }

    public void setApplyid(String applyid) {
        this.applyid = applyid;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getCopier() {
        return copier;
    }

    public void setCopier(String copier) {
        this.copier = copier;
    }

    public String getModifiedEmpId() {
        return modifiedEmpId;
    }

    public void setModifiedEmpId(String modifiedEmpId) {
        this.modifiedEmpId = modifiedEmpId;
    }

    public List<ApplyGoodsItemVo> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the caller's list reference without copying it, so later edits to that list also show
     * here.
     */
    public void setGoodsList(List<ApplyGoodsItemVo> goodsList) {
        this.goodsList = goodsList;
    }
}
