/*
 * Holds one month's holiday and scheduling plan: a holiday list, holiday counts and day totals, a
 * rest-day string, who last updated it and when, the month, and a list of per-date plan entries.
 * Every field is a private reference that starts null, and each getter returns it while each
 * setter replaces it with no checks.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

import java.util.List;

public class KqPlanVo{
    /**
     * The setter keeps the caller's list object itself, so later changes made through that list
     * show up in what the getter returns.
     */
    private List<HolidayV> Fholidaylist;//节假日列表

	/**
	 * The holiday count and day total are held as text, so the caller must parse them before any
	 * sum or comparison.
	 */
	private String holidaynumb;//节假日次数
	private String holidaydays;//公司设置节假日天数
	private String tiaostr;//已经调的休息日

	private String updatename,updatetime;//节假日信息

	/**
	 * month and listplan are set independently, and nothing here checks that the entries in
	 * listplan fall in that month.
	 */
	private String month;
	private List<PlanDateVo> listplan;

	public List<HolidayV> getFholidaylist() {
		return Fholidaylist;
	}

	public void setFholidaylist(List<HolidayV> fholidaylist) {
		Fholidaylist = fholidaylist;
	}

	public String getHolidaynumb() {
		return holidaynumb;
	}

	public void setHolidaynumb(String holidaynumb) {
		this.holidaynumb = holidaynumb;
	}

	public String getHolidaydays() {
		return holidaydays;
	}

	public void setHolidaydays(String holidaydays) {
		this.holidaydays = holidaydays;
	}

	public String getTiaostr() {
		return tiaostr;
	}

	public void setTiaostr(String tiaostr) {
		this.tiaostr = tiaostr;
	}

	public String getUpdatename() {
		return updatename;
	}

	public void setUpdatename(String updatename) {
		this.updatename = updatename;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public List<PlanDateVo> getListplan() {
		return listplan;
	}

	public void setListplan(List<PlanDateVo> listplan) {
		this.listplan = listplan;
	}
}
