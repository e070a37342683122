/*
 * Delivers the ranking as a list of LogRankVo, or a server code with message, or a network error.
 */
package com.mivara.app.part_oa.oa_log_book.network.iview;

import com.mivara.app.part_oa.oa_log_book.entity.LogRankVo;

import java.util.List;

public interface ILogRankView {

    // 正确回调
    void getLogRankList(List<LogRankVo> returnVo);

    // 服务端错误
    void getNetResultCode(int resultCode, String msg);

    // 网络错误
    void getNetError(String error);
}
