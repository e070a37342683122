/*
 * Mutable Serializable bean for one item of a scoring template, holding server data alongside
 * on-screen selection state. The five grade fields and five grade count fields are separate
 * strings, while scorednumb and percent are numeric. selectChild starts at -1 and selectState is
 * null until set. No setter checks its input.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import java.io.Serializable;

/**
 * 评分模板项：名称、类别、权重及五个等级
 */
public class ModleItemVo implements Serializable {
    /**
     * id and mbid are distinct fields; code comparing items must pick the one it means.
     */
    private String id;
    private String mbid;//模板项ID
    private String enerpriseid;//0 为系统模板
    private String name;
    private String describation;
    private String type;//类别
    /**
     * Weight is text; callers parse it before any weighting.
     */
    private String weight;//权重
    private String rowid;
    private String grade1;
    private String grade2;
    private String grade3;
    private String grade4;
    private String grade5;
    /**
     * The five count fields are strings like the grades, so summing them needs parsing, and null
     * or empty ones must be handled by the caller.
     */
    private String grade11;//各等级的人数
    private String grade22;
    private String grade33;
    private String grade44;
    private String grade55;
    /**
     * Primitive, so it reads 0 until set, never null.
     */
    private int scorednumb;
    /**
     * Primitive float, 0.0 until set.
     */
    private float percent;
    /**
     * A string flag: only "1" is documented; null until set.
     */
    private String selectState;//1 已选
    /**
     * The initializer runs for every new instance, so an item starts unscored until setSelectChild
     * is called.
     */
    private int selectChild = -1;//所选等级，-1 未评分

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMbid() {
        return mbid;
    }

    public void setMbid(String mbid) {
        this.mbid = mbid;
    }

    public String getEnerpriseid() {
        return enerpriseid;
    }

    public void setEnerpriseid(String enerpriseid) {
        this.enerpriseid = enerpriseid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribation() {
        return describation;
    }

    public void setDescribation(String describation) {
        this.describation = describation;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getRowid() {
        return rowid;
    }

    public void setRowid(String rowid) {
        this.rowid = rowid;
    }

    public String getGrade1() {
        return grade1;
    }

    public void setGrade1(String grade1) {
        this.grade1 = grade1;
    }

    public String getGrade2() {
        return grade2;
    }

    public void setGrade2(String grade2) {
        this.grade2 = grade2;
    }

    public String getGrade3() {
        return grade3;
    }

    public void setGrade3(String grade3) {
        this.grade3 = grade3;
    }

    public String getGrade4() {
        return grade4;
    }

    public void setGrade4(String grade4) {
        this.grade4 = grade4;
    }

    public String getGrade5() {
        return grade5;
    }

    public void setGrade5(String grade5) {
        this.grade5 = grade5;
    }

    public String getGrade11() {
        return grade11;
    }

    public void setGrade11(String grade11) {
        this.grade11 = grade11;
    }

    public String getGrade22() {
        return grade22;
    }

    public void setGrade22(String grade22) {
        this.grade22 = grade22;
    }

    public String getGrade33() {
        return grade33;
    }

    public void setGrade33(String grade33) {
        this.grade33 = grade33;
    }

    public String getGrade44() {
        return grade44;
    }

    public void setGrade44(String grade44) {
        this.grade44 = grade44;
    }

    public String getGrade55() {
        return grade55;
    }

    public void setGrade55(String grade55) {
        this.grade55 = grade55;
    }

    public int getScorednumb() {
        return scorednumb;
    }

    public void setScorednumb(int scorednumb) {
        this.scorednumb = scorednumb;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getSelectState() {
        return selectState;
    }

    /**
     * Stored as given; no link to selectChild is enforced, so the two can disagree.
     */
    public void setSelectState(String selectState) {
        this.selectState = selectState;
    }

    /**
     * Returns -1 while unscored; otherwise whatever was last stored.
     */
    public int getSelectChild() {
        return selectChild;
    }

    /**
     * Accepts any int, with no range check against the five grades.
     */
    public void setSelectChild(int selectChild) {
        this.selectChild = selectChild;
    }
}
