/*
 * Carries the result of the requestDutyCard and requestDutyList calls: a count held as a String
 * and a list of ResponInfo. Both are null until set, so readers must handle null.
 */
package com.mivara.app.part_score.score_duty.entity;

import com.mivara.app.yiqi.entity.ResponInfo;
import java.util.List;

public class DutyCardsVo {
    private String count;
    private List<ResponInfo> list;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<ResponInfo> getList() {
        return list;
    }

    public void setList(List<ResponInfo> list) {
        this.list = list;
    }
}
