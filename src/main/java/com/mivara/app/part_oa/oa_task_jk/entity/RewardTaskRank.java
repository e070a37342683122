/*
 * Holds a userRank string, one TaskRank and two separate lists of TaskRank. The lists are typed as
 * ArrayList, so their setters accept only that class and not other List types.
 */
package com.mivara.app.part_oa.oa_task_jk.entity;

import java.util.ArrayList;

public class RewardTaskRank {
    private String userRank;

    public String getUserRank() {
        return userRank;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public ArrayList<TaskRank> getJkgrants() {
        return jkgrants;
    }

    public void setJkgrants(ArrayList<TaskRank> jkgrants) {
        this.jkgrants = jkgrants;
    }

    /**
     * Both list fields start null and store the reference they are given, without copying it.
     */
    private ArrayList<TaskRank>jkgrants;

    public TaskRank getJkGrant() {
        return jkGrant;
    }

    public void setJkGrant(TaskRank jkGrant) {
        this.jkGrant = jkGrant;
    }

    private TaskRank jkGrant;

    public ArrayList<TaskRank> getList() {
        return list;
    }

    public void setList(ArrayList<TaskRank> list) {
        this.list = list;
    }

    private ArrayList<TaskRank>list;


}
