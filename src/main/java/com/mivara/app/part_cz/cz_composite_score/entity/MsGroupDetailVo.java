/*
 * Describes one scoring group as a mutable bean: id, name and enterprise id, date strings, state
 * and type codes, three authority strings, four EmploeeyVo member lists, a percent string, three
 * boolean flags, a userids string and a ModleItemVo list. All values are stored and returned as
 * given with no parsing. Strings and lists read null and the flags read false until set. Dates and
 * percent are strings, so any date math or arithmetic needs parsing outside this class.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;

import java.util.ArrayList;

public class MsGroupDetailVo {
    private String id;
    private String groupname;
    private String enterpriseid;
    private String adddate;//注册时间
    private String lastdate;//下次审核
    private String warndate;//预警
    private String state;//归档状态
    private String type;//分组类型
    /**
     * Held as a string, so the two documented codes arrive as the text "0" and "1"; null or any
     * other text fits neither mode, and this class does not reject it.
     */
    private String callon;//呼叫是否待评分权限  0全部评分 1只评分被呼叫
    /**
     * The three authority values are strings, not booleans, so their meaning rests on the codes
     * the producer sends; none is checked here.
     */
    private String mgAuthority;//是否有管理权限
    private String zhAuthority;
    private String xqAuthority;
    /**
     * The lists are stored by reference: setters keep the caller's ArrayList and getters return
     * it, so edits through either side change this object.
     */
    private ArrayList<EmploeeyVo> listmg;//管理层用户集合
    private ArrayList<EmploeeyVo> listzh;//组长集合
    private ArrayList<EmploeeyVo> listxq;//组员
    /**
     * percent is a string here, unlike the float in AverageScoreVo, so values from the two classes
     * need converting before they are compared.
     */
    private String percent;//完成率

    /**
     * All three flags default to false, so an object built without them reads as the negative case
     * of each.
     */
    private boolean monthflag;//是否第一次
    private boolean deleteflag;//是否可删除
    private boolean delpf;//是否可删除评分

    private ArrayList<ModleItemVo> pfscorelist;

    public boolean isDelpf() {
        return delpf;
    }

    public void setDelpf(boolean delpf) {
        this.delpf = delpf;
    }

    public String getCallon() {
        return callon;
    }

    public void setCallon(String callon) {
        this.callon = callon;
    }

    public boolean isDeleteflag() {
        return deleteflag;
    }

    public void setDeleteflag(boolean deleteflag) {
        this.deleteflag = deleteflag;
    }

    public boolean isMonthflag() {
        return monthflag;
    }

    public void setMonthflag(boolean monthflag) {
        this.monthflag = monthflag;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    /**
     * Declared mid-class like listemp further down; field order has no effect, and the value is a
     * single string kept as given.
     */
    private String userids;

    public String getUserids() {
        return userids;
    }

    public void setUserids(String userids) {
        this.userids = userids;
    }

    public ArrayList<ModleItemVo> getPfscorelist() {
        return pfscorelist;
    }

    public void setPfscorelist(ArrayList<ModleItemVo> pfscorelist) {
        this.pfscorelist = pfscorelist;
    }

    public ArrayList<EmploeeyVo> getListemp() {
        return listemp;
    }

    public void setListemp(ArrayList<EmploeeyVo> listemp) {
        this.listemp = listemp;
    }

    /**
     * listemp sits apart from the other three member lists but follows the same by-reference rule
     * and is null until set.
     */
    private ArrayList<EmploeeyVo> listemp;//普通员工集合


    public ArrayList<EmploeeyVo> getListmg() {
        return listmg;
    }

    public void setListmg(ArrayList<EmploeeyVo> listmg) {
        this.listmg = listmg;
    }

    public ArrayList<EmploeeyVo> getListzh() {
        return listzh;
    }

    public void setListzh(ArrayList<EmploeeyVo> listzh) {
        this.listzh = listzh;
    }

    public ArrayList<EmploeeyVo> getListxq() {
        return listxq;
    }

    public void setListxq(ArrayList<EmploeeyVo> listxq) {
        this.listxq = listxq;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public String getMgAuthority() {
        return mgAuthority;
    }

    public void setMgAuthority(String mgAuthority) {
        this.mgAuthority = mgAuthority;
    }

    public String getZhAuthority() {
        return zhAuthority;
    }

    public void setZhAuthority(String zhAuthority) {
        this.zhAuthority = zhAuthority;
    }

    public String getXqAuthority() {
        return xqAuthority;
    }

    public void setXqAuthority(String xqAuthority) {
        this.xqAuthority = xqAuthority;
    }

    public String getLastdate() {
        return lastdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public String getWarndate() {
        return warndate;
    }

    public void setWarndate(String warndate) {
        this.warndate = warndate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdddate() {
        return adddate;
    }

    public void setAdddate(String adddate) {
        this.adddate = adddate;
    }
}
