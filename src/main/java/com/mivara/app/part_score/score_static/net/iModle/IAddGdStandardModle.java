/*
 * Declares three calls: a GdScoreType list query, an add and a delete. Each takes its request
 * parameters in a map and reports asynchronously through an IrqListener, and AddGdStandardImpl
 * implements it.
 */
package com.mivara.app.part_score.score_static.net.iModle;

import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IAddGdStandardModle {
    public void requestGdType(HashMap<String, String> map, IrqListener<List<GdScoreType>> listener);

    public void addGdType(HashMap<String, String> map, IrqListener<String> listener);


    void delGdType(HashMap<String, String> map, IrqListener<String> listener);
}
