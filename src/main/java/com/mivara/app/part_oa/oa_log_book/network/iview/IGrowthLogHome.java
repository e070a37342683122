/*
 * Callbacks for the growth log home: log permissions as name-to-flag pairs, a list of LogModleVo,
 * the add-log check state and a write result, plus server and network failures.
 */
package com.mivara.app.part_oa.oa_log_book.network.iview;

import com.mivara.app.part_oa.oa_log_book.entity.LogModleVo;

import java.util.HashMap;
import java.util.List;

public interface IGrowthLogHome {

    // 正确回调
    void getLogPower(HashMap<String, Boolean> returnVo);

    void getPersonalLogModle(List<LogModleVo> returnVo);

    void getCheckAddLogState(HashMap<String, String> returnVo);

    /**
     * GrowthLogPresent.toWrite passes the model's untyped result here unchanged, so the receiver
     * must check or cast it.
     */
    void getWriteVo(Object returnVo);

    // 服务端错误
    void getNetResultCode(int resultCode, String msg);

    // 网络错误
    void getNetError(String error);
}
