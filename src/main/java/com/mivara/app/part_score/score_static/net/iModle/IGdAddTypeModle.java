/*
 * Declares a parameterless type list query, an add call and a request that yields a GdAddVo, all
 * answered through an IrqListener. GdAddTypeImpl sends the list query with an empty map.
 */
package com.mivara.app.part_score.score_static.net.iModle;

import com.mivara.app.part_score.score_static.modle.GdAddVo;
import com.mivara.app.part_score.score_static.modle.GdScoreType;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface IGdAddTypeModle {
    public void requestGdType(IrqListener<List<GdScoreType>> listener);

    public void addGdType(HashMap<String, String> map, IrqListener<String> listener);

    public void requestAddGdType(HashMap<String, String> map, IrqListener<GdAddVo> listener);
}
