/*
 * Holds the params block that MessageKqVo carries. It contains period fields (xun, month,
 * checkDate), group id and name, a title, three remark texts and a list of MsgLogRankVo entries.
 * All members are getters and setters with no checks.
 */
package com.mivara.app.home.part_massage.entity;

import java.util.List;

public class MessageLogVo {
    private String xun;
    private String checkDate;
    private String groupName;
    private String groupId;
    private String month;
    private String remark_a;
    private String remark_b;
    private String title;
    private String remark;
    private List<MsgLogRankVo> list;

    /**
     * Stored beside the raw xun field above, but nothing here keeps the two in step; each is set
     * on its own.
     */
    private String xuncn;//上旬
    public String getXuncn() {
        return xuncn;
    }

    public void setXuncn(String xuncn) {
        this.xuncn = xuncn;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getXun() {
        return xun;
    }

    public void setXun(String xun) {
        this.xun = xun;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getRemark_a() {
        return remark_a;
    }

    public void setRemark_a(String remark_a) {
        this.remark_a = remark_a;
    }

    public String getRemark_b() {
        return remark_b;
    }

    public void setRemark_b(String remark_b) {
        this.remark_b = remark_b;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<MsgLogRankVo> getList() {
        return list;
    }

    public void setList(List<MsgLogRankVo> list) {
        this.list = list;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
