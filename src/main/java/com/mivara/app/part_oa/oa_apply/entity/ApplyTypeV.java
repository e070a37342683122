/*
 * Mutable pair of text values, id and statu, with plain getters and setters.
 */
package com.mivara.app.part_oa.oa_apply.entity;

public class ApplyTypeV {
    private String id;
    private String statu;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }
}
