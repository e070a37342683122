/*
 * Two model calls: a parameterised LogListVo list query and a parameterless MinDepartment list
 * lookup, both reported through an IrqListener.
 */
package com.mivara.app.part_oa.oa_log_book.network.imodle;

import com.mivara.app.part_oa.oa_log_book.entity.LogListVo;
import com.mivara.app.yiqi.base.IrqListener;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.HashMap;
import java.util.List;

public interface ILogHomeModle {
    void queryLogList(HashMap<String, String> params, IrqListener<List<LogListVo>> irqListener);
    void queryLogGroupList(IrqListener<List<MinDepartment>> irqListener);
}
