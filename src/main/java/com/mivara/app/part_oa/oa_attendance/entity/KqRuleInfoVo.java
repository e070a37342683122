/*
 * Carries one attendance group's rule settings for display or editing: a rule-time object, the
 * group name, an out-attendance setting, an allowed start and end time, rule and mode lists, a
 * week view, and the employees linked to out-attendance. weekview and outAttendanceEmpList start
 * as empty lists. The other fields start null. Getters return the stored objects themselves, so
 * code that adds to a returned list changes this object's state.
 */
package com.mivara.app.part_oa.oa_attendance.entity;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqModeVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.KqRuleVo;
import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.WeekDetailVo;

import java.util.ArrayList;

public class KqRuleInfoVo {
		private GroupRuleTime groupRuleTime;
		/**
		 * These four strings are stored as given; no check is made that allow_start_time comes
		 * before allow_end_time or that either is a valid time.
		 */
		private String group_name,out_attendance,allow_start_time,allow_end_time;
		/**
		 * rulelist and typelist have no initializer, so their getters return null until a setter
		 * runs, and callers must check before looping.
		 */
		private ArrayList<KqRuleVo> rulelist;
		private ArrayList<KqModeVo> typelist;
		/**
		 * Starts as an empty list, so callers can add to getWeekview() right away. setWeekview
		 * swaps in the caller's list, and that may be null.
		 */
		private ArrayList<WeekDetailVo> weekview = new ArrayList<WeekDetailVo>(); 
		/**
		 * Starts empty like weekview, and the setter likewise replaces it with whatever list is
		 * passed.
		 */
		private ArrayList<EmploeeyVo> outAttendanceEmpList = new ArrayList<EmploeeyVo>();
		public GroupRuleTime getGroupRuleTime() {
			return groupRuleTime;
		}
		public void setGroupRuleTime(GroupRuleTime groupRuleTime) {
			this.groupRuleTime = groupRuleTime;
		}
		public ArrayList<EmploeeyVo> getOutAttendanceEmpList() {
			return outAttendanceEmpList;
		}
		public void setOutAttendanceEmpList(ArrayList<EmploeeyVo> outAttendanceEmpList) {
			this.outAttendanceEmpList = outAttendanceEmpList;
		}
		public ArrayList<WeekDetailVo> getWeekview() {
			return weekview;
		}
		public void setWeekview(ArrayList<WeekDetailVo> weekview) {
			this.weekview = weekview;
		}
		public String getGroup_name() {
			return group_name;
		}
		public void setGroup_name(String group_name) {
			this.group_name = group_name;
		}
		public String getOut_attendance() {
			return out_attendance;
		}
		public void setOut_attendance(String out_attendance) {
			this.out_attendance = out_attendance;
		}
		public String getAllow_start_time() {
			return allow_start_time;
		}
		public void setAllow_start_time(String allow_start_time) {
			this.allow_start_time = allow_start_time;
		}
		public String getAllow_end_time() {
			return allow_end_time;
		}
		public void setAllow_end_time(String allow_end_time) {
			this.allow_end_time = allow_end_time;
		}
		public ArrayList<KqModeVo> getTypelist() {
			return typelist;
		}
		public void setTypelist(ArrayList<KqModeVo> typelist) {
			this.typelist = typelist;
		}
		public ArrayList<KqRuleVo> getRulelist() {
			return rulelist;
		}
		public void setRulelist(ArrayList<KqRuleVo> rulelist) {
			this.rulelist = rulelist;
		}
}
