/*
 * Holds a group record: names and ids, template fields, time and reminder strings with their
 * status strings, add and update audit strings, a LogModleVo list, three EmploeeyVo lists with
 * matching string forms, a LogWeekVo list, an int mintime and a LogGroupRuleVo. All methods are
 * bare getters and setters, so nothing is derived, validated or kept in step here. Object fields
 * start null and mintime starts at 0.
 */
package com.mivara.app.part_oa.oa_log_book.entity;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;

import java.util.ArrayList;

public class LogGroupVo {
    private String groupId;
    private String groupName;
    private String tempstr;
    private String tempcount;
    private String beginTime;
    private String endTime;
    private String endTime_status;
    /**
     * remind, remindTime and remindTime_status are three independent strings, and none of them is
     * derived from another here.
     */
    private String remind;
    private String remindTime;
    private String remindTime_status;
    private String islook;
    /**
     * The audit fields are plain strings; nothing here sets addTime or updateTime automatically,
     * so the caller must set them.
     */
    private String addTime;
    private String addName;
    private String updateName;
    private String updateTime;
    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getAddName() {
        return addName;
    }

    public void setAddName(String addName) {
        this.addName = addName;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    /**
     * templist holds LogModleVo objects, while tempid and tempstr hold strings, and no code in
     * this class links the three.
     */
    private ArrayList<LogModleVo> templist;

    public ArrayList<LogModleVo> getTemplist() {
        return templist;
    }

    public void setTemplist(ArrayList<LogModleVo> templist) {
        this.templist = templist;
    }


    /**
     * logemplist, manageremplist and reademplist have string counterparts further down; setting a
     * list leaves its counterpart unchanged, and the reverse is also true.
     */
    private ArrayList<EmploeeyVo> logemplist;
    private ArrayList<EmploeeyVo> manageremplist;
    private ArrayList<EmploeeyVo> reademplist;
    /**
     * weeklist holds LogWeekVo entries and, like the other list fields, keeps the exact ArrayList
     * reference passed to its setter.
     */
    private ArrayList<LogWeekVo> weeklist;

    public ArrayList<EmploeeyVo> getManageremplist() {
        return manageremplist;
    }

    public void setManageremplist(ArrayList<EmploeeyVo> manageremplist) {
        this.manageremplist = manageremplist;
    }

    public ArrayList<EmploeeyVo> getLogemplist() {
        return logemplist;
    }

    public void setLogemplist(ArrayList<EmploeeyVo> logemplist) {
        this.logemplist = logemplist;
    }

    public ArrayList<EmploeeyVo> getReademplist() {
        return reademplist;
    }

    public void setReademplist(ArrayList<EmploeeyVo> reademplist) {
        this.reademplist = reademplist;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTempstr() {
        return tempstr;
    }

    public void setTempstr(String tempstr) {
        this.tempstr = tempstr;
    }

    public String getTempcount() {
        return tempcount;
    }

    public void setTempcount(String tempcount) {
        this.tempcount = tempcount;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime_status() {
        return endTime_status;
    }

    public void setEndTime_status(String endTime_status) {
        this.endTime_status = endTime_status;
    }

    public String getTempid() {
        return tempid;
    }

    public void setTempid(String tempid) {
        this.tempid = tempid;
    }

    private String tempid;

    public int getMintime() {
        return mintime;
    }

    public void setMintime(int mintime) {
        this.mintime = mintime;
    }

    /**
     * mintime is an int, while LogGroupRuleVo keeps minTime as a String, so moving a value between
     * them needs parsing, which fails on null or non-numeric text.
     */
    private int mintime;

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getRemindTime_status() {
        return remindTime_status;
    }

    public void setRemindTime_status(String remindTime_status) {
        this.remindTime_status = remindTime_status;
    }

    public String getIslook() {
        return islook;
    }

    public void setIslook(String islook) {
        this.islook = islook;
    }

    public String getLogempliststr() {
        return logempliststr;
    }

    public void setLogempliststr(String logempliststr) {
        this.logempliststr = logempliststr;
    }

    public String getManagerempliststr() {
        return managerempliststr;
    }

    public void setManagerempliststr(String managerempliststr) {
        this.managerempliststr = managerempliststr;
    }

    public String getReadempliststr() {
        return readempliststr;
    }

    public void setReadempliststr(String readempliststr) {
        this.readempliststr = readempliststr;
    }

    private String logempliststr;
    private String managerempliststr;
    private String readempliststr;
    /**
     * rule is a LogGroupRuleVo, which implements Serializable; this class does not, so standard
     * Java serialization can handle the rule object on its own but not a LogGroupVo.
     */
    private LogGroupRuleVo rule;

    public LogGroupRuleVo getRule() {
        return rule;
    }

    public void setRule(LogGroupRuleVo rule) {
        this.rule = rule;
    }

    public ArrayList<LogWeekVo> getWeeklist() {
        return weeklist;
    }

    public void setWeeklist(ArrayList<LogWeekVo> weeklist) {
        this.weeklist = weeklist;
    }
}
