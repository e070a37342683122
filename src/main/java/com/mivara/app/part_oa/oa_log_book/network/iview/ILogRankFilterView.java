/*
 * Two success callbacks both carry MinDepartment lists, one for groups and one for departments,
 * beside server and network failures.
 */
package com.mivara.app.part_oa.oa_log_book.network.iview;

import com.mivara.app.yiqi.entity.MinDepartment;

import java.util.List;

public interface ILogRankFilterView {

    // 正确回调
    void getGroupList(List<MinDepartment> returnVo);

    void getDeptList(List<MinDepartment> returnVo);

    // 服务端错误
    void getNetResultCode(int resultCode, String msg);

    // 网络错误
    void getNetError(String error);
}
