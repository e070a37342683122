/*
 * Two success callbacks: score detail as a list of JfQueryRank and Cz detail as a list of
 * ProductionValue, besides server and network failures.
 */
package com.mivara.app.part_oa.oa_log_book.network.iview;

import com.mivara.app.part_cz.cz_audit.entity.ProductionValue;
import com.mivara.app.part_score.score_rank.entity.JfQueryRank;

import java.util.List;

public interface ILogScoreDetailView {

    // 正确回调
    void getLogScoreDetail(List<JfQueryRank> returnVo);

    /**
     * LogCzScoreDetailPersent.queryLogCzByXun delivers its result here.
     */
    void getLogCzDetail(List<ProductionValue> returnVo);

    // 服务端错误
    void getNetResultCode(int resultCode, String msg);

    // 网络错误
    void getNetError(String error);
}
