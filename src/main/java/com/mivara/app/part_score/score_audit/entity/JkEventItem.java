/*
 * Mutable holder for a titled, typed, checkable event and its grants; the list starts empty, not
 * null.
 */
package com.mivara.app.part_score.score_audit.entity;

import java.util.ArrayList;
import java.util.List;

public class JkEventItem {
    public String title;
    public int  type;
    public boolean checked;
    public List<JkGrantNew> list=new ArrayList<>();
}
