/*
 * Reports the delete result as a string, or a server or network failure.
 */
package com.mivara.app.part_oa.oa_log_book.network.iview;

public interface ILogModleDeleteView {

    // 正确回调
    void getDeleteResult(String returnVo);

    // 服务端错误
    void getNetResultCode(int resultCode, String msg);

    // 网络错误
    void getNetError(String error);
}
