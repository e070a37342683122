/*
 * One model call that loads a LogGroupVo from string parameters, the same entity
 * ILogGroupCreateModle fetches and saves.
 */
package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.part_oa.oa_log_book.entity.LogGroupVo;
import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

public interface ILogRuleInfoModle {
    void requestRuleInfo(HashMap<String, String> params, IrqListener<LogGroupVo> irqListener);
}
