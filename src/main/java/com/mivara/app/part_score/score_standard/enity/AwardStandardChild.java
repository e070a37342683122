/*
 * Mutable row model whose public fields are read and written directly, with no accessors, defaults
 * or checks.
 */
package com.mivara.app.part_score.score_standard.enity;

import com.mivara.app.yiqi.entity.JkEvent;
import com.mivara.app.yiqi.entity.YqPointEvent;

/**
 * 奖罚标准钱币
 */

public class AwardStandardChild{

    /**
     * type : 0
     * title :
     * keywords : {"eventid":"1","jktypeid":"2"}
     */
    public int type;
    public String title;
    public YqPointEvent entity;
    public JkEvent jkEvent;
    public String scoretype;
    public String eventId;
    public boolean checked;
    /**
     * Kept as raw text; nothing here parses it.
     */
    public String keywords;
}
