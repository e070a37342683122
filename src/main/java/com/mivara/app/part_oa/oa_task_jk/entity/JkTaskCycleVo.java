/*
 * Holds a list of JkTaskCycleIo entries next to a count stored as a separate string. Nothing here
 * ties count to the list's actual size.
 */
package com.mivara.app.part_oa.oa_task_jk.entity;

import java.util.List;

public class JkTaskCycleVo {
    private String count;
    private List<JkTaskCycleIo> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<JkTaskCycleIo> getList() {
        return list;
    }

    public void setList(List<JkTaskCycleIo> list) {
        this.list = list;
    }
}
