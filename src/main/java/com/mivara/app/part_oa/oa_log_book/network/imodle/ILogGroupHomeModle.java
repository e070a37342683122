/*
 * One model call that loads a LogGroupHomeVo from string parameters and delivers it through the
 * IrqListener.
 */
package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.part_oa.oa_log_book.entity.LogGroupHomeVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 日志分组的信息
 */

public interface ILogGroupHomeModle {
    void requestLogGroupHomeVo(HashMap<String, String> params, IrqListener<LogGroupHomeVo> irqListener);
}
