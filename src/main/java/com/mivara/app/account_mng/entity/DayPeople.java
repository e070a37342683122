/*
 * Holds two int counts from the apply-count response; each fragment blocks a new submission while
 * its matching count is above zero.
 */
package com.mivara.app.account_mng.entity;

public class DayPeople {
    private int applyDays;
    private int applyPeople;
    public int getApplyDays() {
        return applyDays;
    }
    public void setApplyDays(int applyDays) {
        this.applyDays = applyDays;
    }
    public int getApplyPeople() {
        return applyPeople;
    }
    public void setApplyPeople(int applyPeople) {
        this.applyPeople = applyPeople;
    }
}
