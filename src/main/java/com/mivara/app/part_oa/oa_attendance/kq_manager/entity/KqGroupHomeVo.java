/*
 * Bundles the attendance groups together with three lists of people, sorted by how each person
 * relates to a group. All four lists start as null, so callers must check for null before
 * iterating any list that was never filled.
 */
package com.mivara.app.part_oa.oa_attendance.kq_manager.entity;

import java.util.ArrayList;

public class KqGroupHomeVo {
    private ArrayList<KqGroupVo> grouplist;//考勤组
    private ArrayList<EmploeeyVo> addlist;  //加入考勤组人员
    private ArrayList<EmploeeyVo> nolist; // 没有考勤组-人员
    private ArrayList<EmploeeyVo> weilist;//未拉取人员

    public ArrayList<EmploeeyVo> getAddlist() {
        return addlist;
    }

    public void setAddlist(ArrayList<EmploeeyVo> addlist) {
        this.addlist = addlist;
    }

    public ArrayList<KqGroupVo> getGrouplist() {
        return grouplist;
    }

    public void setGrouplist(ArrayList<KqGroupVo> grouplist) {
        this.grouplist = grouplist;
    }

    public ArrayList<EmploeeyVo> getNolist() {
        return nolist;
    }

    public void setNolist(ArrayList<EmploeeyVo> nolist) {
        this.nolist = nolist;
    }

    public ArrayList<EmploeeyVo> getWeilist() {
        return weilist;
    }

    public void setWeilist(ArrayList<EmploeeyVo> weilist) {
        this.weilist = weilist;
    }


}
