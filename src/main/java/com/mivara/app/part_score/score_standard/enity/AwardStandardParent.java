/*
 * Mutable group-row model with public fields for its type, child items and check state, used
 * directly without accessors.
 */
package com.mivara.app.part_score.score_standard.enity;

import com.mivara.app.part_cz.cz_salary.entity.ChildItem;
import com.mivara.app.yiqi.entity.JkType;
import com.mivara.app.yiqi.entity.YqPointEvent;

import java.util.List;

/**
 * 奖罚标准大项
 */

public class AwardStandardParent {

    /**
     * type : 0
     * title : 班组
     * jktypeid : jktypeid
     */
    public JkType jktype;
    public List<ChildItem> childList;
    //1:奖罚标准大项  0:奖罚标准小项
    public int type;
    public String title;
    public YqPointEvent entity;
    public boolean checked;
    public String jktypeid;
    /**
     * Starts false; nothing in this class derives it from childList.
     */
    public boolean childChkCount=false;
}
