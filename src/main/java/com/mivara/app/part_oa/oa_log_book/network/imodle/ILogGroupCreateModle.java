/*
 * Model calls for a single log group. It fetches a LogGroupVo by parameters, saves it back whole
 * for add or update, and deletes it by parameters; both write calls report a String.
 */
package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.part_oa.oa_log_book.entity.LogGroupVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 日志分组创建
 */

public interface ILogGroupCreateModle {
    //查询日志分组
    void requestLogGrowGroupDetail(HashMap<String, String> params, IrqListener<LogGroupVo> irqListener);

    //新增或者修改
    void addOrUpdateLogGrowGroup(LogGroupVo logGroupVo, IrqListener<String> irqListener);

    void deleteLogGroupDetail(HashMap<String, String> params, IrqListener<String> irqListener);
}
