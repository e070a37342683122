/*
 * Two model calls that take string parameter maps, one yielding JfQueryRank entries and the other
 * ProductionValue entries. Both entity types come from other app modules and are delivered through
 * an IrqListener.
 */
package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_score.score_rank.entity.JfQueryRank;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

public interface ILogScoreDetailModle {
    void queryLogScoreDetail(HashMap<String, String> params, IrqListener<List<JfQueryRank>> irqListener);

    void queryLogCzByXun(HashMap<String,String> params, IrqListener<List<ProductionValue>> irqListener);
}
