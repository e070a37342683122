/*
 * Holds one element of TableVo's lastList: a jktypeid string, a float, a name and a boxed Integer
 * value.
 */
package com.mivara.app.part_score.score_search.entity;

public class TableItemVo {
    private String jktypeid;
    /**
     * A primitive float, so it reads 0.0 when never set.
     */
    private float baifenbi;
    private String name;
    /**
     * Boxed, so getValue can return null. Unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer value;

    public float getBaifenbi() {
        return baifenbi;
    }

    public void setBaifenbi(float baifenbi) {
        this.baifenbi = baifenbi;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getJktypeid() {
        return jktypeid;
    }

    public void setJktypeid(String jktypeid) {
        this.jktypeid = jktypeid;
    }
}
