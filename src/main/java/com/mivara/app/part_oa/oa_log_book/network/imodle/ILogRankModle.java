/*
 * One model call that takes a string parameter map and delivers a LogRankVo list through the
 * IrqListener.
 */
package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.part_oa.oa_log_book.entity.LogRankVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 * 日志排名
 */

public interface ILogRankModle {
    void queryLostRank(HashMap<String,String> params, IrqListener<List<LogRankVo>> irqListener);
}
