/*
 * Holds the four scalar fields of ProductionBFBBean but not the nested employee profile or update
 * time, with plain unchecked getters and setters.
 */
package com.mivara.app.home.bean;

public class SaveProductionBFBBean {

    private String empId;
    private int baseNumber;
    private int effectiveTime;
    private int effectiveScope;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public int getBaseNumber() {
        return baseNumber;
    }

    public void setBaseNumber(int baseNumber) {
        this.baseNumber = baseNumber;
    }

    public int getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(int effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public int getEffectiveScope() {
        return effectiveScope;
    }

    public void setEffectiveScope(int effectiveScope) {
        this.effectiveScope = effectiveScope;
    }
}
