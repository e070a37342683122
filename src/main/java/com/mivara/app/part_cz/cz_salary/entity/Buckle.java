/*
 * Carries five int settings for a deduction calculation: an A pair and a B pair of max and scale
 * values, plus switchTag. Each starts at 0, so an unset value reads as 0 rather than as absent.
 * The class only stores and returns these values and computes nothing.
 */
package com.mivara.app.part_cz.cz_salary.entity;

/**
 * 计算扣款的实体
 */
public class Buckle {
    private int maxDeductB = 0;
    private int scaleDeductB = 0;
    private int maxDeductA = 0;
    private int scaleDeductA = 0;
    private int switchTag = 0;

    public int getSwitchTag() {
        return switchTag;
    }

    public void setSwitchTag(int switchTag) {
        this.switchTag = switchTag;
    }

    public int getMaxDeductB() {
        return this.maxDeductB;
    }

    public void setMaxDeductB(int maxDeductB) {
        this.maxDeductB = maxDeductB;
    }

    public int getMaxDeductA() {
        return this.maxDeductA;
    }

    public void setMaxDeductA(int maxDeductA) {
        this.maxDeductA = maxDeductA;
    }

    public int getScaleDeductB() {
        return this.scaleDeductB;
    }

    public void setScaleDeductB(int scaleDeductB) {
        this.scaleDeductB = scaleDeductB;
    }

    public int getScaleDeductA() {
        return this.scaleDeductA;
    }

    public void setScaleDeductA(int scaleDeductA) {
        this.scaleDeductA = scaleDeductA;
    }
}
