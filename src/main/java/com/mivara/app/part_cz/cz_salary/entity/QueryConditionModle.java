/*
 * Holds two lists of GourpNameBean, deplist and grouplist, stored and returned by reference
 * without copying. Both are null until set.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.util.List;

public class QueryConditionModle {

    private List<GourpNameBean> deplist;
    private List<GourpNameBean> grouplist;

    public List<GourpNameBean> getDeplist() {
        return deplist;
    }

    public void setDeplist(List<GourpNameBean> deplist) {
        this.deplist = deplist;
    }

    public List<GourpNameBean> getGrouplist() {
        return grouplist;
    }

    public void setGrouplist(List<GourpNameBean> grouplist) {
        this.grouplist = grouplist;
    }

}
