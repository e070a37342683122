/*
 * Plain Serializable string pair used as one element of CareScoreCommitVo's list; neither side is
 * checked, so both may be null.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import java.io.Serializable;

/**
 * 精细评分的一项：key 为评分项ID，value 为所选等级
 */
public class CareScoreCommitKey implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
