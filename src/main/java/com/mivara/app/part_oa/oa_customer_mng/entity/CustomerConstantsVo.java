/*
 * Plain holder of an id, a content string and an int type behind getters and setters; type reads 0
 * and the strings read null until set.
 */
package com.mivara.app.part_oa.oa_customer_mng.entity;

public class CustomerConstantsVo {
    private String content;
    private String id;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
