/*
 * Add and edit both send a whole LogModleVo and report a String, so one form object serves both
 * calls.
 */
package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;
import com.mivara.app.yiqi.base.IrqListener;

/**
 * 新建、编辑日志模板
 */

public interface ILogModleDetailModle {
    void addLogModle(LogModleVo logModleVo, IrqListener<String> irqListener);

    void editLogModle(LogModleVo logModleVo, IrqListener<String> irqListener);
}
