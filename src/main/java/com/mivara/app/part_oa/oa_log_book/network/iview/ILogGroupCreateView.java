/*
 * Callbacks for creating and editing a log group: loading the group detail, and deletion and
 * creation results as strings, plus server and network failures.
 */
package com.mivara.app.part_oa.oa_log_book.network.iview;

import com.mivara.app.part_oa.oa_log_book.entity.LogGroupVo;

public interface ILogGroupCreateView {

    // 正确回调
    void getLogGroupDetail(LogGroupVo returnVo);

    void deleteResult(String returnVo);

    void createSuccessResult(String returnVo);

    // 服务端错误
    void getNetResultCode(int resultCode, String msg);

    // 网络错误
    void getNetError(String error);
}
