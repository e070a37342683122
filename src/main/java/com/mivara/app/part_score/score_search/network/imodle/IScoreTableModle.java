/*
 * Contract for requesting score table data from string-map parameters, with the result delivered
 * to an IrqListener.
 */
package com.mivara.app.part_score.score_search.network.imodle;

import com.mivara.app.part_score.score_search.entity.TableVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface IScoreTableModle {
    void requestTable(HashMap<String, String> map, IrqListener<TableVo> listener);
}
