/*
 * One model call returning a LogListVo list for string parameters; its signature matches
 * ILogHomeModle.queryLogList.
 */
package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.part_oa.oa_log_book.entity.LogListVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 * 日志列表
 */

public interface ILogListModle {
    void queryLogList(HashMap<String, String> params, IrqListener<List<LogListVo>> irqListener);

}
