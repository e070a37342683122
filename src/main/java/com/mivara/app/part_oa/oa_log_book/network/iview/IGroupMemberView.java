/*
 * Callbacks for a group member query: one carries the list of employees, the others a server code
 * with message or a network error.
 */
package com.mivara.app.part_oa.oa_log_book.network.iview;

import com.mivara.app.part_oa.oa_attendance.kq_manager.entity.EmploeeysInfoVo;

import java.util.ArrayList;

public interface IGroupMemberView {

    // 正确回调
    void getNetInfo(ArrayList<EmploeeysInfoVo> returnVo);

    // 服务端错误
    void getNetResultCode(int resultCode, String msg);

    // 网络错误
    void getNetError(String error);
}
