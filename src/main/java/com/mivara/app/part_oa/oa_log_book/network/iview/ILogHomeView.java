/*
 * Callbacks for the log home screen: a list of LogListVo entries, a list of MinDepartment groups,
 * and the usual server and network failures.
 */
package com.mivara.app.part_oa.oa_log_book.network.iview;

import com.mivara.app.part_oa.oa_log_book.entity.LogListVo;
import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.List;

public interface ILogHomeView {

    // 正确回调
    void getLogList(List<LogListVo> returnVo);

    void getGroupList(List<MinDepartment> returnVo);

    // 服务端错误
    void getNetResultCode(int resultCode, String msg);

    // 网络错误
    void getNetError(String error);
}
