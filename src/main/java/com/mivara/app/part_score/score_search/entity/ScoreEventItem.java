/*
 * One date section of the grouped event list: header title and its events.
 */
package com.mivara.app.part_score.score_search.entity;

import java.util.ArrayList;
import java.util.List;

public class ScoreEventItem {

    public String title ;
    public int type;
    public List<ScoreJkEventVo> list = new ArrayList<>();

}
