/*
 * Holds one attendance-related message: ids, notice period fields, string codes for kind and
 * status, two counters, a nested params block, a ranking list, a count summary and report texts.
 * It has only getters and setters, with no checks or defaults. A field that is never set stays
 * null, or 0 for the int counters.
 */
package com.mivara.app.home.part_massage.entity;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;

import java.util.List;

public class MessageKqVo {
    private String id;
    /**
     * The period fields are plain strings with no format enforced here.
     */
    private String noticemonth;
    private String noticexun;
    private String noticedate;
    private String jfid;
    /**
     * Stays null until it is set; an empty list and a missing list are different values.
     */
    private List<EmploeeyVo> peoplelist;
    private String sendname;
    private String groupid;//类型id
    private MessageLogVo params;
    /**
     * The flag is kept as a string rather than a boolean, so checks against it must compare
     * strings.
     */
    private String view_click;
    /**
     * The status and kind codes here and below are strings, so a test such as "1".equals(type) is
     * needed rather than a numeric comparison.
     */
    private String nocardstatus;//是否已补卡  0：未补卡 1：已补卡
    private String nocardempid;//补卡人的empid
    private String addtime;
    private String warn;
    private String type;//1：未到岗   2：欠卡
    private String empid;//欠卡人的empid
    private String remark;//内容
    private String scoType;//1：加分   2：扣分
    /**
     * Both counters default to 0 when never set, so an unset count cannot be told apart from a
     * real zero.
     */
    private int optA;//未到岗次数
    private int optB;//欠卡次数
    private String noticeType;//1：月度综合排名   2：月度综合排名上升  3：月度综合排名下降  4：月度扣分排名  5：月度加分排名   6：月统计表

    /**
     * These nested objects stay null until their setters are called, so readers must check for
     * null before using them.
     */
    private List<MsgKqRankVo> list;
    private MsgKqCountVo tongdto;
    private MsgKqTableVo baobiao;

    public MessageLogVo getParams() {
        return params;
    }

    public void setParams(MessageLogVo params) {
        this.params = params;
    }

    public String getJfid() {
        return jfid;
    }

    public void setJfid(String jfid) {
        this.jfid = jfid;
    }

    public List<EmploeeyVo> getPeoplelist() {
        return peoplelist;
    }

    public void setPeoplelist(List<EmploeeyVo> peoplelist) {
        this.peoplelist = peoplelist;
    }

    public String getSendname() {
        return sendname;
    }

    public void setSendname(String sendname) {
        this.sendname = sendname;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getNoticemonth() {
        return noticemonth;
    }

    public void setNoticemonth(String noticemonth) {
        this.noticemonth = noticemonth;
    }

    public String getNoticexun() {
        return noticexun;
    }

    public void setNoticexun(String noticexun) {
        this.noticexun = noticexun;
    }

    public String getNoticedate() {
        return noticedate;
    }

    public void setNoticedate(String noticedate) {
        this.noticedate = noticedate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getView_click() {
        return view_click;
    }

    public void setView_click(String view_click) {
        this.view_click = view_click;
    }

    public String getNocardempid() {
        return nocardempid;
    }

    public void setNocardempid(String nocardempid) {
        this.nocardempid = nocardempid;
    }

    public String getNocardstatus() {
        return nocardstatus;
    }

    public void setNocardstatus(String nocardstatus) {
        this.nocardstatus = nocardstatus;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getWarn() {
        return warn;
    }

    public void setWarn(String warn) {
        this.warn = warn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScoType() {
        return scoType;
    }

    public int getOptA() {
        return optA;
    }

    public void setOptA(int optA) {
        this.optA = optA;
    }

    public int getOptB() {
        return optB;
    }

    public void setOptB(int optB) {
        this.optB = optB;
    }

    public void setScoType(String scoType) {
        this.scoType = scoType;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    /**
     * Returns the stored list object itself, so changes a caller makes to it show up in this
     * object.
     */
    public List<MsgKqRankVo> getList() {
        return list;
    }

    public void setList(List<MsgKqRankVo> list) {
        this.list = list;
    }

    /**
     * Gives the MsgKqCountVo summary, or null if none was set.
     */
    public MsgKqCountVo getTongdto() {
        return tongdto;
    }

    public void setTongdto(MsgKqCountVo tongdto) {
        this.tongdto = tongdto;
    }

    /**
     * Gives the MsgKqTableVo texts, or null if none was set.
     */
    public MsgKqTableVo getBaobiao() {
        return baobiao;
    }

    public void setBaobiao(MsgKqTableVo baobiao) {
        this.baobiao = baobiao;
    }
}
