/*
 * Serializable pair of an id and the text of one saved audit remark, with a plain getter and
 * setter for each field.
 */
package com.mivara.app.part_cz.cz_mould.entity;

import java.io.Serializable;

/**
 * 常用审核备注
 */
public class EventRemarkVo implements Serializable {
    private String id;
    private String words;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
