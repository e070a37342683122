/*
 * One model call loading a LogModleVo list from string parameters; the results arrive through the
 * IrqListener rather than as a return value.
 */
package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;
import java.util.List;

/**
 * 日志模板
 */

public interface ILogModleSelectModle {
    void queryLogModleList(HashMap<String, String> params, IrqListener<List<LogModleVo>> irqListener);

}
