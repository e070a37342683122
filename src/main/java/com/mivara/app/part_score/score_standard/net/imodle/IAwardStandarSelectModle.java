/*
 * Contract for a search call that takes a parameter map and reports one JkStandardVo result to a
 * listener.
 */
package com.mivara.app.part_score.score_standard.net.imodle;

import com.mivara.app.part_score.score_standard.enity.JkStandardVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IAwardStandarSelectModle {

    void searchStandrad(HashMap<String,String> jkApply, IrqListener<JkStandardVo> irqListener);

}
