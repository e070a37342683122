package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.part_oa.oa_log_book.entity.LogDetailVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 日志详情
 */

public interface ILogDetailModle {
    //获取日志详情
    void requestLogDetail(HashMap<String, String> params, IrqListener<LogDetailVo> irqListener);
}
