/*
 * Takes only a string parameter map and reports a String result through the IrqListener.
 */
package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.yiqi.base.IrqListener;

import java.util.HashMap;

/**
 * 删除日志模板
 */

public interface ILogModleDeleteModle {
    void deleteLogModle(HashMap<String, String> params, IrqListener<String> irqListener);

}
