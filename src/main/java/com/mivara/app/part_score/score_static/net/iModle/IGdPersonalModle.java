/*
 * Declares a detail query that yields a GdPersonalVo and a delete that yields a string. Both
 * report through an IrqListener, and GdPersonalDetailImpl implements it.
 */
package com.mivara.app.part_score.score_static.net.iModle;

import com.mivara.app.part_score.score_static.modle.GdPersonalVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IGdPersonalModle {
    public void requestDetail(HashMap<String, String> map, IrqListener<GdPersonalVo> listener);


    void requestDeleteType(HashMap<String, String> map, IrqListener<String> listener);
}
