/*
 * Groups the data for managing scoring groups: a flag string, a list of MsGroupShortVo entries and
 * four EmploeeyVo lists split by scoring status. Each list is set and read whole by reference,
 * with no copying or checks.
 */
package com.mivara.app.part_cz.cz_composite_score.entity;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;

import java.util.ArrayList;

public class MsGroupMngVo {
    /**
     * The flag is text holding "1" or "0", so checks must compare strings; null means it was never
     * set.
     */
    private String isaddpfgroup;//是否添加评分组 1是0否
    private ArrayList<MsGroupShortVo> list;//评分组信息
    /**
     * This class does not keep these four lists disjoint, so the same person could appear in more
     * than one if the producer puts them there.
     */
    private ArrayList<EmploeeyVo> flagpeoplelist;//需评分人员
    private ArrayList<EmploeeyVo> wxpeoplelist;//无需评分人员
    private ArrayList<EmploeeyVo> wszpeoplelist;//未设置组信息
    private ArrayList<EmploeeyVo> xqpeoplelist;//新建组



    public ArrayList<EmploeeyVo> getXqpeoplelist() {
        return xqpeoplelist;
    }

    public void setXqpeoplelist(ArrayList<EmploeeyVo> xqpeoplelist) {
        this.xqpeoplelist = xqpeoplelist;
    }

    public ArrayList<EmploeeyVo> getFlagpeoplelist() {
        return flagpeoplelist;
    }

    public void setFlagpeoplelist(ArrayList<EmploeeyVo> flagpeoplelist) {
        this.flagpeoplelist = flagpeoplelist;
    }

    public String getIsaddpfgroup() {
        return isaddpfgroup;
    }

    public void setIsaddpfgroup(String isaddpfgroup) {
        this.isaddpfgroup = isaddpfgroup;
    }

    public ArrayList<MsGroupShortVo> getList() {
        return list;
    }

    public void setList(ArrayList<MsGroupShortVo> list) {
        this.list = list;
    }

    public ArrayList<EmploeeyVo> getWxpeoplelist() {
        return wxpeoplelist;
    }

    public void setWxpeoplelist(ArrayList<EmploeeyVo> wxpeoplelist) {
        this.wxpeoplelist = wxpeoplelist;
    }

    public ArrayList<EmploeeyVo> getWszpeoplelist() {
        return wszpeoplelist;
    }

    public void setWszpeoplelist(ArrayList<EmploeeyVo> wszpeoplelist) {
        this.wszpeoplelist = wszpeoplelist;
    }
}
