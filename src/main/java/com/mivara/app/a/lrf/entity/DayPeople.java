/*
 * Carries two int counts returned by the apply-count request, applyDays and applyPeople, each 0
 * when the reply leaves it unset.
 */
package com.mivara.app.a.lrf.entity;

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
