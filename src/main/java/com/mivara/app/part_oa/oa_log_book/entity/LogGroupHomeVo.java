/*
 * Holds a list of LogGroupShortVo, three ArrayLists of EmploeeyVo and an int count, each behind a
 * plain getter and setter. notlistsize is stored on its own and is never computed from notlist, so
 * the two agree only if whoever fills the object sets both.
 */
package com.mivara.app.part_oa.oa_log_book.entity;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeyVo;

import java.util.ArrayList;
import java.util.List;

public class LogGroupHomeVo {
    private List<LogGroupShortVo> grouplist;
    /**
     * nolist and notlist are distinct fields with similar names, and each setter updates only its
     * own field.
     */
    private ArrayList<EmploeeyVo> nolist;
    private ArrayList<EmploeeyVo> notlist;
    private ArrayList<EmploeeyVo> loggrouplist;
    private int notlistsize;

    public int getNotlistsize() {
        return notlistsize;
    }

    public void setNotlistsize(int notlistsize) {
        this.notlistsize = notlistsize;
    }

    public ArrayList<EmploeeyVo> getLoggrouplist() {
        return loggrouplist;
    }

    public void setLoggrouplist(ArrayList<EmploeeyVo> loggrouplist) {
        this.loggrouplist = loggrouplist;
    }

    public ArrayList<EmploeeyVo> getNotlist() {
        return notlist;
    }

    public void setNotlist(ArrayList<EmploeeyVo> notlist) {
        this.notlist = notlist;
    }

    public ArrayList<EmploeeyVo> getNolist() {
        return nolist;
    }

    public void setNolist(ArrayList<EmploeeyVo> nolist) {
        this.nolist = nolist;
    }

    public List<LogGroupShortVo> getGrouplist() {
        return grouplist;
    }

    public void setGrouplist(List<LogGroupShortVo> grouplist) {
        this.grouplist = grouplist;
    }
}
