/*
 * Serializable holder for a list of OaSalaryOne entries plus a count kept as a String.
 */
package com.mivara.app.part_cz.cz_salary.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 个人工资列表及人数
 */
public class PersonalListModle implements Serializable {
    /**
     * Stored as given; nothing here ties it to the size of list.
     */
    private String count;
    private List<OaSalaryOne> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<OaSalaryOne> getList() {
        return list;
    }

    public void setList(List<OaSalaryOne> list) {
        this.list = list;
    }
}
