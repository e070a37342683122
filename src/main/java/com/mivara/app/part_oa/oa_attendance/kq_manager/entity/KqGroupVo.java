/*
 * Holds the full configuration of one attendance group: identity and display fields, which
 * clocking methods are on, late and early allowances, overtime and rest settings, per-weekday
 * working flags, members and managers, weekly shift rows, score rules, devices and the rotating
 * schedule. It is Serializable, so a whole group can be handed on in serialized form. Any non-null
 * field whose type is not Serializable would make writing it fail. Most values are Strings that
 * the class never parses or checks, so flags and times are stored exactly as given.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Several people sets are held twice: once as a String and once as an object list. These are
 * emp_ids and peoplelist, rule_manager_ids and managerlist, patch_checked_id and checklist, and
 * outAttendanceEmp and outAttendanceEmpList. The class never syncs the two forms of a set, so an
 * update must change both.
 */
public class KqGroupVo implements Serializable {
    /**
     * A String that is not derived from any list here; it is only what the setter last stored.
     */
    private String count;
    private String groupid;
    private String orgid;
    private String group_name;//考勤组名称
    private String group_name_short;//考勤组简称
    /**
     * Compared as text; the class does not restrict it to the three kinds named in the comment.
     */
    private String group_type;//考勤组类型 [固定,排班,自由]
    private String group_color;//考勤组颜色
    /**
     * The three style fields and out_attendance are independent Strings, so several clocking
     * methods can be on at once, and nothing here requires at least one to be set.
     */
    private String wifi_style;//wifi类型打卡
    private String locate_style;//手机定位打卡
    private String device_style;//设备定位打卡
    private String out_attendance;//外勤打卡
    /**
     * Both allowances are text with no unit fixed in this class; convert them before comparing
     * them with punch times.
     */
    private String allow_later_time;//允许迟到时长
    private String allow_early_time;//允许早退时长
    /**
     * The only int among the settings, so it defaults to 0 rather than null and an unset value
     * cannot be told apart from 0.
     */
    private int hardwork_rule;//加班核算规则
    /**
     * These rest and overtime values are plain strings; no ordering between the start and end
     * times is checked.
     */
    private String attendance_times;//休息加班标准
    private String allow_start_time;//允许休息开始时间
    private String allow_end_time;//允许休息结束时间
    private String holidays;//可加班公共假日[0:1]
    /**
     * Each weekday is a separate String flag rather than a list, so code that walks the week has
     * to read all seven getters in turn, Monday through Sunday.
     */
    private String monday_time;//周一 1:上班; 0:休息
    private String tuesday_time;//周二
    private String wednesday_time;//周三
    private String thursday_time;//周四
    private String friday_time;//周五
    private String saturday_time;//周六
    private String sunday_time;//周日
    private String emp_ids;//考勤组成员
    private String create_emp_id;//创建人id
    private String last_modify_emp_id;//最后修改人id
    private String last_modify_time;//最后修改时间
    /**
     * Initialised to an empty list so getWeekview does not return null on a fresh object, though
     * setWeekview(null) can still make it null.
     */
    private ArrayList<WeekDetailVo> weekview = new ArrayList<>();//固定时间考勤时间列表
    private String type;//流程类型
    /**
     * Defaults to "1" as text, so a caller that never sets it gets the first page; arithmetic
     * needs parsing, for example Integer.parseInt("1") + 1 gives 2 for the next page.
     */
    private String page = "1";//页数参数(流程参数)

    /**
     * The two latest end times are stored separately for the one-break and two-break cases;
     * choosing between them is up to the caller.
     */
    private String allow_end_one;//午休时间允许下班最晚时间[正常下班时间/中午1次离岗]
    private String allow_end_two;//午休时间允许下班最晚时间[2次离岗]
    private String attendance_types;//需同步打卡日子（0:1）

    /**
     * These four lists start empty, like weekview, unlike rulelist and deviceList below, which
     * stay null until set.
     */
    private ArrayList<KqModeVo> typelist = new ArrayList<>();//流程使用(便于流程选择考勤人员)
    private ArrayList<EmploeeyVo> peoplelist = new ArrayList<>();//考勤组成员便于流程联动
    private ArrayList<EmploeeyVo> managerlist = new ArrayList<>();//流程使用 管理人员
    private ArrayList<EmploeeyVo> checklist = new ArrayList<>();//流程使用补卡人员

    /**
     * Null on a new object, so check it before iterating.
     */
    private ArrayList<KqRuleVo> rulelist;//考勤组规则
    private String isjkrule;//是否参考积卡规则(1:表示参考)
    private String isprint;//是否允许员工打印记卡

    private String outAttendanceEmp;//不允许外勤打卡的人员[0代表可以外勤 1代表不准外勤]

    /**
     * Null until set, like rulelist.
     */
    private ArrayList<DeviceVo> deviceList;//设备考勤机配置列表
    private String patch_checked_id;//补卡人

    private String rule_manager_ids;//管理人员
    /**
     * The accessors are isSelect() and setSelect(boolean), so anything that finds properties
     * through JavaBeans accessors sees the name select, not isSelect.
     */
    private boolean isSelect;//是否选择

    /**
     * Both are opaque Strings; this class neither builds nor parses schedulingStr.
     */
    private String updateMonth;//更新年月
    private String schedulingStr;//设置下个月所需的参数
    /**
     * The same type that KaoQinTime carries; Serializable, so it can be written along with the
     * group.
     */
    private AttendanceCycleScheduling attendanceCycleScheduling;//机动班次

    /**
     * Two fields on one declaration; each has its own getter and setter, and both are null until
     * set.
     */
    private String leavecontrol,latecontrol;//是否限制考勤时间
    /**
     * Compare against the text "0" or "1", not an int.
     */
    private String shortcut_card;//是否允许快捷补卡 （0：不允许 1：允许）
    private ArrayList<EmploeeyVo> outAttendanceEmpList = new ArrayList<>();//不允许外勤打卡的人员

    public String getUpdateMonth() {
        return updateMonth;
    }

    public void setUpdateMonth(String updateMonth) {
        this.updateMonth = updateMonth;
    }

    public String getSchedulingStr() {
        return schedulingStr;
    }

    public void setSchedulingStr(String schedulingStr) {
        this.schedulingStr = schedulingStr;
    }

    public AttendanceCycleScheduling getAttendanceCycleScheduling() {
        return attendanceCycleScheduling;
    }

    public void setAttendanceCycleScheduling(AttendanceCycleScheduling attendanceCycleScheduling) {
        this.attendanceCycleScheduling = attendanceCycleScheduling;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this group.
     */
    public ArrayList<EmploeeyVo> getOutAttendanceEmpList() {
        return outAttendanceEmpList;
    }

    public void setOutAttendanceEmpList(ArrayList<EmploeeyVo> outAttendanceEmpList) {
        this.outAttendanceEmpList = outAttendanceEmpList;
    }

    public String getOutAttendanceEmp() {
        return outAttendanceEmp;
    }

    public void setOutAttendanceEmp(String outAttendanceEmp) {
        this.outAttendanceEmp = outAttendanceEmp;
    }

    public String getShortcut_card() {
        return shortcut_card;
    }

    public void setShortcut_card(String shortcut_card) {
        this.shortcut_card = shortcut_card;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getLatecontrol() {
        return latecontrol;
    }

    public ArrayList<DeviceVo> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(ArrayList<DeviceVo> deviceList) {
        this.deviceList = deviceList;
    }

    public void setLatecontrol(String latecontrol) {
        this.latecontrol = latecontrol;
    }

    public String getLeavecontrol() {
        return leavecontrol;
    }

    public void setLeavecontrol(String leavecontrol) {
        this.leavecontrol = leavecontrol;
    }

    public ArrayList<KqRuleVo> getRulelist() {
        return rulelist;
    }

    public void setRulelist(ArrayList<KqRuleVo> rulelist) {
        this.rulelist = rulelist;
    }

    public String getIsjkrule() {
        return isjkrule;
    }

    public void setIsjkrule(String isjkrule) {
        this.isjkrule = isjkrule;
    }

    public String getIsprint() {
        return isprint;
    }

    public void setIsprint(String isprint) {
        this.isprint = isprint;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_name_short() {
        return group_name_short;
    }

    public void setGroup_name_short(String group_name_short) {
        this.group_name_short = group_name_short;
    }

    public String getGroup_type() {
        return group_type;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public String getGroup_color() {
        return group_color;
    }

    public void setGroup_color(String group_color) {
        this.group_color = group_color;
    }

    public String getWifi_style() {
        return wifi_style;
    }

    public void setWifi_style(String wifi_style) {
        this.wifi_style = wifi_style;
    }

    public String getLocate_style() {
        return locate_style;
    }

    public void setLocate_style(String locate_style) {
        this.locate_style = locate_style;
    }

    public String getDevice_style() {
        return device_style;
    }

    public void setDevice_style(String device_style) {
        this.device_style = device_style;
    }

    public String getOut_attendance() {
        return out_attendance;
    }

    public void setOut_attendance(String out_attendance) {
        this.out_attendance = out_attendance;
    }

    public String getAllow_later_time() {
        return allow_later_time;
    }

    public void setAllow_later_time(String allow_later_time) {
        this.allow_later_time = allow_later_time;
    }

    public String getAllow_early_time() {
        return allow_early_time;
    }

    public void setAllow_early_time(String allow_early_time) {
        this.allow_early_time = allow_early_time;
    }

    public int getHardwork_rule() {
        return hardwork_rule;
    }

    public void setHardwork_rule(int hardwork_rule) {
        this.hardwork_rule = hardwork_rule;
    }

    public String getAttendance_times() {
        return attendance_times;
    }

    public void setAttendance_times(String attendance_times) {
        this.attendance_times = attendance_times;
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

    public String getHolidays() {
        return holidays;
    }

    public void setHolidays(String holidays) {
        this.holidays = holidays;
    }

    public String getMonday_time() {
        return monday_time;
    }

    public void setMonday_time(String monday_time) {
        this.monday_time = monday_time;
    }

    public String getTuesday_time() {
        return tuesday_time;
    }

    public void setTuesday_time(String tuesday_time) {
        this.tuesday_time = tuesday_time;
    }

    public String getWednesday_time() {
        return wednesday_time;
    }

    public void setWednesday_time(String wednesday_time) {
        this.wednesday_time = wednesday_time;
    }

    public String getThursday_time() {
        return thursday_time;
    }

    public void setThursday_time(String thursday_time) {
        this.thursday_time = thursday_time;
    }

    public String getFriday_time() {
        return friday_time;
    }

    public void setFriday_time(String friday_time) {
        this.friday_time = friday_time;
    }

    public String getSaturday_time() {
        return saturday_time;
    }

    public void setSaturday_time(String saturday_time) {
        this.saturday_time = saturday_time;
    }

    public String getSunday_time() {
        return sunday_time;
    }

    public void setSunday_time(String sunday_time) {
        this.sunday_time = sunday_time;
    }

    public String getEmp_ids() {
        return emp_ids;
    }

    public void setEmp_ids(String emp_ids) {
        this.emp_ids = emp_ids;
    }

    public String getRule_manager_ids() {
        return rule_manager_ids;
    }

    public void setRule_manager_ids(String rule_manager_ids) {
        this.rule_manager_ids = rule_manager_ids;
    }

    public String getPatch_checked_id() {
        return patch_checked_id;
    }

    public void setPatch_checked_id(String patch_checked_id) {
        this.patch_checked_id = patch_checked_id;
    }

    public String getCreate_emp_id() {
        return create_emp_id;
    }

    public void setCreate_emp_id(String create_emp_id) {
        this.create_emp_id = create_emp_id;
    }

    public String getLast_modify_emp_id() {
        return last_modify_emp_id;
    }

    public void setLast_modify_emp_id(String last_modify_emp_id) {
        this.last_modify_emp_id = last_modify_emp_id;
    }

    public String getLast_modify_time() {
        return last_modify_time;
    }

    public void setLast_modify_time(String last_modify_time) {
        this.last_modify_time = last_modify_time;
    }

    /**
     * Hands back the live list, so edits by the caller change this group's weekview.
     */
    public ArrayList<WeekDetailVo> getWeekview() {
        return weekview;
    }

    /**
     * Replaces the reference without copying, so later changes to the caller's list show up here
     * too.
     */
    public void setWeekview(ArrayList<WeekDetailVo> weekview) {
        this.weekview = weekview;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getAllow_end_one() {
        return allow_end_one;
    }

    public void setAllow_end_one(String allow_end_one) {
        this.allow_end_one = allow_end_one;
    }

    public String getAllow_end_two() {
        return allow_end_two;
    }

    public void setAllow_end_two(String allow_end_two) {
        this.allow_end_two = allow_end_two;
    }

    public String getAttendance_types() {
        return attendance_types;
    }

    public void setAttendance_types(String attendance_types) {
        this.attendance_types = attendance_types;
    }

    public ArrayList<KqModeVo> getTypelist() {
        return typelist;
    }

    public void setTypelist(ArrayList<KqModeVo> typelist) {
        this.typelist = typelist;
    }

    /**
     * Returns the live list; changes made through it alter this group directly.
     */
    public ArrayList<EmploeeyVo> getPeoplelist() {
        return peoplelist;
    }

    public void setPeoplelist(ArrayList<EmploeeyVo> peoplelist) {
        this.peoplelist = peoplelist;
    }

    public ArrayList<EmploeeyVo> getManagerlist() {
        return managerlist;
    }

    public void setManagerlist(ArrayList<EmploeeyVo> managerlist) {
        this.managerlist = managerlist;
    }

    public ArrayList<EmploeeyVo> getChecklist() {
        return checklist;
    }

    public void setChecklist(ArrayList<EmploeeyVo> checklist) {
        this.checklist = checklist;
    }
}
