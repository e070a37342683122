/*
 * Describes one employee's attendance row for a check date: ids, date and weekday, actual and
 * scheduled start and end times, the fields suffixed one and two, a period, integer counters for
 * early or late arrival, leaving early, overtime and a count, plus a status, workhard_index and
 * month. Each accessor just reads or writes one field. The class does no derivation, so every
 * counter and status must be computed by the code that fills it.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

public class RankItemVo {
	/**
	 * Every field declared here is a String that starts null, including the dates and times, so
	 * any ordering or time difference needs parsing outside this class.
	 */
	private String id,empid,orgid,checkDate,checkDateweek,startTime,endTime,out_attendance,patch_card,dakanameone,out_two,patch_cardtwo,dakanametwo,period,should_start_time,should_end_time;
	/**
	 * These int fields default to 0, so a row whose counters were never set looks the same as one
	 * with real zero values.
	 */
	private int arrive_early_time,arrive_later_time,leave_early_time,overtime,count;
	/**
	 * check_month is stored apart from checkDate, and nothing here keeps the two consistent.
	 */
	private String attendanceStatus,workhard_index,check_month;
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getEmpid() {
		return empid;
	}
	public void setEmpid(String empid) {
		this.empid = empid;
	}
	public String getOrgid() {
		return orgid;
	}
	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}
	/**
	 * The should_ times sit beside startTime and endTime, but the class never compares them. A
	 * lateness figure only exists if the caller sets it through setArrive_later_time.
	 */
	public String getShould_start_time() {
		return should_start_time;
	}
	public void setShould_start_time(String should_start_time) {
		this.should_start_time = should_start_time;
	}
	public String getShould_end_time() {
		return should_end_time;
	}
	public void setShould_end_time(String should_end_time) {
		this.should_end_time = should_end_time;
	}
	public String getCheckDate() {
		return checkDate;
	}
	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}
	public String getCheckDateweek() {
		return checkDateweek;
	}
	public void setCheckDateweek(String checkDateweek) {
		this.checkDateweek = checkDateweek;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	/**
	 * The int setters accept any value, including negatives; no range is enforced.
	 */
	public int getArrive_early_time() {
		return arrive_early_time;
	}
	public void setArrive_early_time(int arrive_early_time) {
		this.arrive_early_time = arrive_early_time;
	}
	public int getArrive_later_time() {
		return arrive_later_time;
	}
	public void setArrive_later_time(int arrive_later_time) {
		this.arrive_later_time = arrive_later_time;
	}
	public int getLeave_early_time() {
		return leave_early_time;
	}
	public void setLeave_early_time(int leave_early_time) {
		this.leave_early_time = leave_early_time;
	}
	public String getAttendanceStatus() {
		return attendanceStatus;
	}
	public void setAttendanceStatus(String attendanceStatus) {
		this.attendanceStatus = attendanceStatus;
	}
	public String getWorkhard_index() {
		return workhard_index;
	}
	public void setWorkhard_index(String workhard_index) {
		this.workhard_index = workhard_index;
	}
	/**
	 * patch_card pairs with patch_cardtwo, just as out_attendance pairs with out_two. Each field
	 * of a pair is set separately, and one may be null while the other is filled.
	 */
	public String getPatch_card() {
		return patch_card;
	}
	public void setPatch_card(String patch_card) {
		this.patch_card = patch_card;
	}
	public String getOut_attendance() {
		return out_attendance;
	}
	public void setOut_attendance(String out_attendance) {
		this.out_attendance = out_attendance;
	}
	public int getOvertime() {
		return overtime;
	}
	public void setOvertime(int overtime) {
		this.overtime = overtime;
	}
	public String getPeriod() {
		return period;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	/**
	 * dakanameone and dakanametwo are independent strings, and setting one leaves the other
	 * unchanged.
	 */
	public String getDakanameone() {
		return dakanameone;
	}
	public void setDakanameone(String dakanameone) {
		this.dakanameone = dakanameone;
	}
	public String getDakanametwo() {
		return dakanametwo;
	}
	public void setDakanametwo(String dakanametwo) {
		this.dakanametwo = dakanametwo;
	}
	public String getOut_two() {
		return out_two;
	}
	public void setOut_two(String out_two) {
		this.out_two = out_two;
	}
	public String getPatch_cardtwo() {
		return patch_cardtwo;
	}
	public void setPatch_cardtwo(String patch_cardtwo) {
		this.patch_cardtwo = patch_cardtwo;
	}
	public String getCheck_month() {
		return check_month;
	}
	public void setCheck_month(String check_month) {
		this.check_month = check_month;
	}
	
}
