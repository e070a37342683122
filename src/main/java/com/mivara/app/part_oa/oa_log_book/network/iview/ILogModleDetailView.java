/*
 * Separate string callbacks report adding and editing a LogModle, plus the shared server and
 * network failure callbacks.
 */
package com.mivara.app.part_oa.oa_log_book.network.iview;

public interface ILogModleDetailView {

    // 正确回调
    void addLogModleResult(String returnVo);

    void editLogModleResult(String returnVo);

    // 服务端错误
    void getNetResultCode(int resultCode, String msg);

    // 网络错误
    void getNetError(String error);
}
